/*
 * Static access to SharedPreferences files with private mode. put picks the editor method from the
 * runtime type of the value, and get picks the reader from the type of the default. Writes use
 * apply, so they reach the disk later. A key should be read with the same type it was written
 * with, because SharedPreferences throws ClassCastException on a mismatch.
 */
package com.letv.loginsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed reads and writes of one value in a named preferences file; the type follows the value or
 * the default given.
 */
public class SharedPreferenceUtils {
    /** The file of the user's SDK state (SSO token, area, server time). */
    private static final String FILE_NAME = "letvloginsdk_personal_center";

    public static void clear(Context context) {
        // Empties only FILE_NAME, whatever name other calls used.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void put(Context context, String name, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as text: a Double 1.5 becomes "1.5", and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String name, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A String or null default lands here. Any other default type (for example a Double) fails
        // on this cast.
        return sp.getString(key, (String) defaultValue);
    }
}
