package com.belvalix.wolf.dtrelax.utils;

import java.util.Locale;

public class TimeTools {
    /**
     * Milliseconds as minutes and seconds, e.g. 2700000 gives "45:00".
     */
    public static String getCountTimeByLong(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
