package com.galvalio.common.utils;

import android.os.SystemClock;

/**
 * Guard for click handlers: a click less than MIN_CLICK_DELAY_TIME ms after the last accepted one
 * is a double click and is ignored. Time is SystemClock.elapsedRealtime(); a click at the same
 * instant as the last one, or at an earlier one (a reset clock), counts as a new click.
 */
public class NoDoubleClickUtils {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * Returns true when this click should be ignored; otherwise records it and returns false.
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long interval = now - lastClickTime;
        if (interval > 0 && interval < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
