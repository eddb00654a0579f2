/*
 * Wraps an Android CountDownTimer. All three setters must be called before start, since start
 * reads totalTime, intervalTime and listener at that moment.
 */
package com.belvalix.wolf.dtrelax.utils;

import android.os.CountDownTimer;

/**
 * Counts down totalTime, reporting the time left every intervalTime and then the end, until
 * cancelled.
 */
public class DownTimer {
    private long totalTime;
    private long intervalTime;
    private TimeListener listener;
    private CountDownTimer timer;

    public interface TimeListener {
        void onInterval(long remainTime);

        void onFinish();
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setTimerListener(TimeListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Each start builds a new timer, and timer holds only the newest, so cancel reaches only
        // that one. With 60000 and 1000, onInterval gets the milliseconds left about once a
        // second.
        timer = new CountDownTimer(totalTime, intervalTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onInterval(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }

    /**
     * Valid only after start, because before it timer is null.
     */
    public void cancel() {
        timer.cancel();
    }
}
