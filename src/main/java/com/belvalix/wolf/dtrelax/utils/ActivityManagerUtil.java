/*
 * One shared list of live activities: BaseActivity adds each on create and removes it on destroy,
 * and appExit finishes whatever remains.
 */
package com.belvalix.wolf.dtrelax.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, so that leaving the app can finish all of them.
 */
public class ActivityManagerUtil {
    private static final ActivityManagerUtil instance = new ActivityManagerUtil();
    private final List<Activity> activityList = new ArrayList<>();

    public static ActivityManagerUtil getInstance() {
        return instance;
    }

    public void pushOneActivity(Activity activity) {
        activityList.add(activity);
    }

    public void popOneActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void appExit() {
        // Iterating over a copy keeps the loop intact if a finish leads to popOneActivity changing
        // activityList.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
