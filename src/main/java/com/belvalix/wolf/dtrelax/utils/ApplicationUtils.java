package com.belvalix.wolf.dtrelax.utils;

import android.app.Application;

/**
 * Keeps the application for code that has no context of its own.
 */
public class ApplicationUtils {
    private static Application application;

    public static void init(Application app) {
        // application stays null until init runs.
        application = app;
    }
}
