/*
 * Entry screen the WeChat SDK opens to deliver a payment result. The intent is handed to IWXAPI,
 * which calls onResp, and the result goes out on the default EventBus as a PayReturnEvent.
 */
package com.belvalix.wolf.dtrelax.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.belvalix.wolf.dtrelax.Constants;
import com.belvalix.wolf.dtrelax.event.PayReturnEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Called back by the WeChat app after a payment; passes the result on as a PayReturnEvent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when the running instance receives a new result instead of being
        // recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        // Other response types are dropped. Any errCode other than ERR_OK, a user cancel included,
        // becomes "payerror".
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayReturnEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? "success" : "payerror", ""));
        }
        // Finishes on every response, so this screen never stays visible.
        finish();
    }
}
