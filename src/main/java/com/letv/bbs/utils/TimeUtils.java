/*
 * Formats the current time as whole seconds since the epoch; integer division drops the
 * milliseconds, so 12345 ms gives "12".
 */
package com.letv.bbs.utils;

/**
 * Time stamps for signed requests: seconds since the epoch, as text.
 */
public class TimeUtils {

    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String currentTimeStamp() {
        return getTimestamp();
    }
}
