package com.wuxiaolong.androidutils.library;

import android.content.Context;

/**
 * Stand-in for the AndroidUtils library: ints kept in the app's SharedPreferences.
 */
public class SharedPreferencesUtil {
    private static final String NAME = "SharedPreferencesUtil";

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
