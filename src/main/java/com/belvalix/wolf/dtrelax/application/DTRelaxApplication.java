/*
 * Sets up process-wide services once at startup and keeps static fields that any class can read or
 * write. onCreate initialises ApplicationUtils and publishes the application as mContext. It then
 * builds the shared OkHttp client, registers with WeChat and keeps the handle in mWxApi, and
 * finally installs the crash handler. Besides mContext and mWxApi, none of the static fields are
 * set here, and USERID starts at 0.
 */
package com.belvalix.wolf.dtrelax.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.belvalix.wolf.dtrelax.Constants;
import com.belvalix.wolf.dtrelax.home.main.activity.HomeActivity;
import com.belvalix.wolf.dtrelax.utils.ApplicationUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wuxiaolong.androidutils.library.CrashHandlerUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class DTRelaxApplication extends Application {
    private static final String TAG = "RedWolf";
    public static Context mContext;
    /**
     * Sends each line the HTTP logger produces to Logcat at debug level under the RedWolf tag.
     */
    private static HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.d(TAG, "log: http = " + message);
        }
    });
    public static int USERID = 0;
    public static HomeActivity mActivity;
    public static String OUTTRADENO;
    public static String price;
    public static String km_id;
    public static String t_xuhao;
    public static String tk_id;
    public static String isPay;
    public static String isBuy;
    public static boolean BUGRUN;
    public static IWXAPI mWxApi;


    public static HomeActivity getmActivity() {
        return mActivity;
    }

    public static void setmActivity(HomeActivity mActivity) {
        DTRelaxApplication.mActivity = mActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationUtils.init(this);
        // The list adapters read colours through this static context, so it must be set before any
        // list is drawn.
        mContext = this;

        initOkHttpUtils();
        registToWX();
        CrashHandlerUtil crashHandlerUtil = CrashHandlerUtil.getInstance();
        crashHandlerUtil.init(this);
        crashHandlerUtil.setCrashTip("很抱歉，程序出现异常，即将退出！");//设置程序崩溃的提示语
    }


    // 向微信注册
    private void registToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        //将应用的appId注册到微信
        mWxApi.registerApp(Constants.APP_ID);
    }



    private void initOkHttpUtils() {
        // BODY level logs the headers and bodies of every request and response.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //OKhttp
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();

        // Makes this client, with its logger and ten-second connect and read timeouts, the one
        // that OkHttpUtils requests go through.
        OkHttpUtils.initClient(okHttpClient);
    }

}
