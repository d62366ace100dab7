/*
 * Debug logging that is silent unless LetvLoginSdkManager.logInfControl is true; every entry goes
 * out at debug level.
 */
package com.letv.loginsdk.utils;

import android.util.Log;

import com.letv.loginsdk.LetvLoginSdkManager;

/**
 * SDK log; writes only when the host turned logging on in initSDK.
 */
public class LogInfo {
    private static final String TAG = "LoginSdk";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (LetvLoginSdkManager.logInfControl) {
            // String.valueOf prints a null message as "null" instead of passing null to Log.
            Log.d(tag, String.valueOf(msg));
        }
    }
}
