/*
 * Writes info-level logs only while a static debug flag is on. The flag starts from
 * LetvUploadConfiguration.IS_DEBUG_MODEL, and setIsDebug changes it for every caller at runtime.
 */
package com.letv.upload.utils;

import android.text.TextUtils;
import android.util.Log;

import com.letv.upload.config.LetvUploadConfiguration;

public class LogUtils {
    /** 是否打印提示消息 */
    private static boolean mIsDebug = LetvUploadConfiguration.IS_DEBUG_MODEL;

    /** 当前类名 */
    protected final String TAG = getClass().getSimpleName();

    /** 设置是否打印文本消息 */
    public static void setIsDebug(boolean isDebug) {
        mIsDebug = isDebug;
    }

    public static boolean isDebug() {
        return mIsDebug;
    }

    public static void log(String tag, Object info) {
        if (mIsDebug) {
            // An empty tag or a null info drops the message silently.
            if (!TextUtils.isEmpty(tag) && info != null) {
                Log.i(tag, "[INFO " + tag + "] " + info);
            }
        }
    }

    public static void log(String tag, String title, Object info) {
        if (mIsDebug) {
            if (!TextUtils.isEmpty(tag) && info != null) {
                // The title replaces the tag in the prefix, so tag "Up", title "start" and info 5
                // log "[INFO start] 5".
                Log.i(tag, "[INFO " + title + "] " + info);
            }
        }
    }

    protected void Log(Object info) {
        log(TAG, info);
    }
}
