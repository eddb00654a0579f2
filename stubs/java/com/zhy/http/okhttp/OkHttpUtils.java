package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the okhttputils library (not served by any registry): form posts handed to OkHttp,
 * answered on the main thread.
 */
public class OkHttpUtils {
    private static OkHttpClient client;
    private static Handler mainHandler;

    /**
     * Must run before any post. With no client set, executing throws, unlike okhttputils, which
     * makes a default client.
     */
    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    static OkHttpClient getClient() {
        return client;
    }

    static Handler getMainHandler() {
        return mainHandler;
    }
}
