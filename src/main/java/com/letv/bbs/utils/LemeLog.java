/*
 * Extends LogHelper with Throwable forms that append the stack trace to the message, and short
 * one-argument forms that log the string form of any object.
 */
package com.letv.bbs.utils;

import com.letv.bbs.LogHelper;

/**
 * The app's log: every LogHelper member under the name most of the code calls, plus the short
 * one-argument forms.
 */
public class LemeLog extends LogHelper {

    public static void printD(String tag, String msg, Throwable tr) {
        // The trace goes on a new line after the message; a null throwable adds an empty trace.
        printD(tag, msg + '\n' + android.util.Log.getStackTraceString(tr));
    }

    public static void printI(String tag, String msg, Throwable tr) {
        printI(tag, msg + '\n' + android.util.Log.getStackTraceString(tr));
    }

    public static void d(Object msg) {
        printD(String.valueOf(msg));
    }

    public static void e(Object msg) {
        printE(String.valueOf(msg));
    }

    public static void i(Object msg) {
        printI(String.valueOf(msg));
    }
}
