/*
 * On each broadcast it receives, creates a WeChat API handle and registers Constants.APP_ID with
 * it, ignoring the intent's contents.
 */
package com.belvalix.wolf.dtrelax;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 将该app注册到微信
		WXAPIFactory.createWXAPI(context, null).registerApp(Constants.APP_ID);
	}
}
