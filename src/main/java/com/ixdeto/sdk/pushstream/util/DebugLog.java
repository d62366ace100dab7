/*
 * Debug logging over android.util.Log, controlled by one static switch. Every method writes at
 * info level, and only when debug is on, the tag is non-empty and the message is non-null. The
 * message is joined by string concatenation, so any object's toString is used.
 */
package com.ixdeto.sdk.pushstream.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 类描述：日志工具类
 *
 */
public class DebugLog {
    /** 是否开启Debug模式 */
    private static boolean isDebug = true;

    /**
     * 设置是否开启Debug模式
     * isDebug：true开启Debug模式，其他不开启
     */
    public static void setIsDebug(boolean isDebug) {
        DebugLog.isDebug = isDebug;
    }

    /**
     * 是否开启Debug模式
     * 返回：true开启Debug模式，其他不开启
     */
    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * 输出DEBUG日志
     * tag:TAG
     * msg:日志内容
     */
    public static void log(String tag, Object msg) {
        // Nothing is logged for a null or empty tag, a null msg, or debug switched off; e.g.
        // log("A", 5) writes "[INFO A] 5".
        if (!TextUtils.isEmpty(tag) && msg != null && isDebug) {
            Log.i(tag, "[INFO " + tag + "] " + msg);
        }
    }

    /**
     * 输出DEBUG日志
     * tag:TAG
     * markStr:自定义标签内容
     * msg:日志内容
     */
    public static void log(String tag, String markStr, Object msg) {
        if (!TextUtils.isEmpty(tag) && msg != null && isDebug) {
            // markStr takes the tag's place inside the brackets; a null markStr prints "[INFO
            // null]".
            Log.i(tag, "[INFO " + markStr + "] " + msg);
        }
    }

    /**
     * 输出ERROR日志
     * tag:TAG
     * msg:日志内容
     */
    public static void logErr(String tag, Object msg) {
        if (!TextUtils.isEmpty(tag) && msg != null && isDebug) {
            // Uses the same filter and output format as log(tag, msg).
            Log.i(tag, "[INFO " + tag + "] " + msg);
        }
    }

    /**
     * 输出ERROR日志
     * tag:TAG
     * markStr:自定义标签内容
     * msg:日志内容
     */
    public static void logErr(String tag, String markStr, Object msg) {
        if (!TextUtils.isEmpty(tag) && msg != null && isDebug) {
            Log.i(tag, "[INFO " + markStr + "] " + msg);
        }
    }

}
