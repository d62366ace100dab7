/*
 * Returns exactly what TimeUtils.getTimestamp returns, so both request signings use the same
 * seconds value.
 */
package com.letv.bbs.utils;

/**
 * Time stamps for the older request signing (network.NetUtils).
 */
public class Utils {

    /** Seconds since the epoch, as text. */
    public static String getCurrentTimeMillis() {
        return TimeUtils.getTimestamp();
    }
}
