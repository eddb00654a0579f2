package com.wuxiaolong.androidutils.library;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AndroidUtils library: logs the crash tip for an uncaught exception, then hands
 * the exception on to the handler that was there before. It never ends the process itself.
 */
public class CrashHandlerUtil implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandlerUtil";
    private static final CrashHandlerUtil instance = new CrashHandlerUtil();
    private Thread.UncaughtExceptionHandler previousHandler;
    private String crashTip = "";

    public static CrashHandlerUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void setCrashTip(String crashTip) {
        this.crashTip = crashTip;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, crashTip, ex);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }
}
