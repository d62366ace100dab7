/*
 * Writes info-level logcat messages prefixed with a class name. A global debug flag, which starts
 * on and can be switched at runtime, gates every message.
 */
package com.ixdeto.sdk.core.util;

import android.text.TextUtils;
import android.util.Log;

public class DebugLog {

	private static boolean isDebug = true;
	
	public static void setIsDebug(boolean isDebug) {
		DebugLog.isDebug = isDebug;
	}
	
	public static boolean isDebug() {
		return isDebug;
	}

	public static void log(String className, Object message) {
		// An empty class name or a null message is dropped silently, even while debugging is on.
		if(TextUtils.isEmpty(className) || null == message) {
			return;
		}
		
		if(isDebug) {
			Log.i(className, "[INFO " + className + "] " + message);
		}
	}

    public static void log(String tag, String className, Object message) {
        // Only the tag is checked, so a null className still prints as "null" in the prefix.
        if(TextUtils.isEmpty(tag) || null == message) {
            return;
        }

        if(isDebug) {
            Log.i(tag, "[INFO " + className + "] " + message);
        }
    }

    public static void logErr(String className, Object message) {
		if(TextUtils.isEmpty(className) || null == message) {
			return;
		}
		
		if(isDebug) {
			Log.i(className, "[INFO " + className + "] " + message);
		}
	}


    public static void logErr(String tag, String className, Object message) {
        if(TextUtils.isEmpty(tag) || null == message) {
            return;
        }

        if(isDebug) {
            Log.i(tag, "[INFO " + className + "] " + message);
        }
    }
	

}
