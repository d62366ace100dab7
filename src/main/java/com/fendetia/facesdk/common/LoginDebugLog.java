/*
 * Forwards messages to Logger at debug level.
 */
package com.fendetia.facesdk.common;

/**
 * Debug log of the login screens' calls into the SDK.
 */
public class LoginDebugLog {
    public static void log(String msg) {
        Logger.logDebug(msg);
    }
}
