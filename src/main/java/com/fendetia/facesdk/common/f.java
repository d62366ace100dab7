package com.fendetia.facesdk.common;

/**
 * Debug log of the login screens' calls into the SDK.
 */
public class f {
    public static void c(String msg) {
        Logger.logDebug(msg);
    }
}
