package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the QQ SDK, which no registry serves. There is no QQ app here: a share is logged
 * with what it would send and answered with an error.
 */
public class Tencent {
    private static final String TAG = "Tencent";
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.i(TAG, "shareToQQ appId=" + appId + " title=" + params.getString("title")
                + " summary=" + params.getString("summary") + " targetUrl=" + params.getString("targetUrl")
                + " imageUrl=" + params.getString("imageUrl"));
        listener.onError(new UiError(-6, "QQ is not installed", null));
    }

    /**
     * No QQ app ever answers here, so there is no result to hand on.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
