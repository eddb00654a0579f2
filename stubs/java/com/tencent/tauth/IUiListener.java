package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK: receives the answer to a request.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
