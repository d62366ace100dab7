/*
 * Writes info-level messages to Android logcat under one global switch. isDebug starts true, and
 * setIsDebug turns every overload on or off at once. Calls with a null or empty tag, or a null
 * message, are dropped silently.
 */
package com.ixdeto.sdk.player.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Android日志打印工具
 **/
public class DebugLog {
    /**
     * Static, so one value governs all callers in the process.
     */
    private static boolean isDebug = true;

    public static void setIsDebug(boolean isDebug) {
        DebugLog.isDebug = isDebug;
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void log(String tag, Object msg) {
        if (!TextUtils.isEmpty(tag) && msg != null) {
            if (isDebug)
                Log.i(tag, "[INFO " + tag + "] " + msg);
        }
    }

    /**
     * The bracketed prefix shows head rather than tag: tag "Net", head "Http" and msg "ok" log
     * "[INFO Http] ok" under tag "Net".
     */
    public static void log(String tag, String head, Object msg) {
        if (!TextUtils.isEmpty(tag) && msg != null) {
            if (isDebug)
                Log.i(tag, "[INFO " + head + "] " + msg);
        }
    }

    public static void logErr(String tag, Object msg) {
        if (!TextUtils.isEmpty(tag) && msg != null) {
            if (isDebug)
                Log.i(tag, "[INFO " + tag + "] " + msg);
        }
    }

    public static void logErr(String tag, String head, Object msg) {
        if (!TextUtils.isEmpty(tag) && msg != null) {
            if (isDebug)
                Log.i(tag, "[INFO " + head + "] " + msg);
        }
    }
}
