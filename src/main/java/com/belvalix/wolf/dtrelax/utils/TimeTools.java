package com.belvalix.wolf.dtrelax.utils;

import java.util.Locale;

public class TimeTools {
    /**
     * Milliseconds left as minutes and seconds, counting a started second as whole, e.g. 2699990
     * gives "45:00".
     */
    public static String getCountTimeByLong(long millis) {
        // Rounds up, so 1 ms gives 00:01. Minutes are not capped at 59: 3600000 gives 60:00.
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
