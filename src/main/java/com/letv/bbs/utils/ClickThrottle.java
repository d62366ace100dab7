package com.letv.bbs.utils;

import android.os.SystemClock;

/**
 * Tells a second click that follows the last one within half a second, so it can be ignored.
 */
public class ClickThrottle {

    private static final long INTERVAL = 500;

    private static long lastClickTime = -INTERVAL;

    /**
     * True when less than 500 ms passed since the previous call; every call counts as a click.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
