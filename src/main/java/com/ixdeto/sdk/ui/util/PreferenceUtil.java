/*
 * Stores and reads single int, long, String, boolean and float values in one private
 * SharedPreferences file named login_setting, which every caller shares whatever Context it
 * passes. Each put method opens a fresh editor, writes one key and hands the editor to save. save
 * picks apply or commit by platform level. Each get method reads through getDefault and returns
 * the caller's default when the key is absent.
 */
package com.ixdeto.sdk.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * 配置数据存取类
 */
@SuppressLint("NewApi")
public class PreferenceUtil {
    public static SharedPreferences getDefault(Context context) {
        return context.getSharedPreferences("login_setting", Context.MODE_PRIVATE);
    }

    public static void save(SharedPreferences.Editor editor) {
        // apply returns at once and writes to disk in the background. commit blocks until the
        // write finishes, and it is used below API 9, where apply does not exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    public static int getInt(String key, int defValue, Context context) {
        // Reading a key that was stored under a different type throws ClassCastException instead
        // of returning the default.
        return getDefault(context).getInt(key, defValue);
    }

    public static void putInt(String key, int value, Context context) {
        SharedPreferences.Editor editor = getDefault(context).edit();
        editor.putInt(key, value);
        save(editor);
    }

    public static long getLong(String key, long defValue, Context context) {
        return getDefault(context).getLong(key, defValue);
    }

    public static void putLong(String key, long value, Context context) {
        SharedPreferences.Editor editor = getDefault(context).edit();
        editor.putLong(key, value);
        save(editor);
    }

    public static String getString(String key, String defValue, Context context) {
        return getDefault(context).getString(key, defValue);
    }

    public static void putString(String key, String value, Context context) {
        SharedPreferences.Editor editor = getDefault(context).edit();
        editor.putString(key, value);
        save(editor);
    }

    public static boolean getBoolean(String key, boolean defValue, Context context) {
        return getDefault(context).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        SharedPreferences.Editor editor = getDefault(context).edit();
        editor.putBoolean(key, value);
        save(editor);
    }

    public static float getFloat(String key, float defValue, Context context) {
        return getDefault(context).getFloat(key, defValue);
    }

    public static void putFloat(String key, float value, Context context) {
        SharedPreferences.Editor editor = getDefault(context).edit();
        editor.putFloat(key, value);
        save(editor);
    }

}
