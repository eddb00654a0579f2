/*
 * Wraps one message string that is fixed at construction and read back through getMsg.
 */
package com.belvalix.wolf.dtrelax.event;

/**
 * 微信登录成功的消息
 */

public class WXLogin {

    private String mMsg;
    public WXLogin(String msg){
        this.mMsg = msg;
    }
    public String getMsg(){
        return mMsg;
    }

}
