package com.belvalix.wolf.dtrelax.url;

/**
 * The server's answer: ret 1 for success, msg, and the data of type T.
 */
public class BaseHttpResult<T> {
    private int ret;
    private String msg;
    /**
     * T is the shape of the data field for each endpoint.
     */
    private T data;

    public T getData() {
        return data;
    }
}
