/*
 * Forwards each level to android.util.Log under one tag, so filtering logcat by FaceSDK shows all
 * of the SDK's output.
 */
package com.fendetia.facesdk.common;

import android.util.Log;

/**
 * The SDK's log output.
 */
public class Logger {
    private static final String TAG = "FaceSDK";

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logWarn(String msg) {
        Log.w(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
