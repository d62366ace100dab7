/*
 * Reads and writes single typed values in the app-private preferences file "login_setting". Every
 * getter and setter opens that same file through getDefault, so all keys share one namespace. Each
 * put method creates its own editor, stores one key and hands the editor to save.
 */
package com.letv.loginsdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * NewApi is suppressed because save calls apply only on API 9 and later. CommitPrefEdits is
 * suppressed because editors are finished in save rather than where they are created.
 */
@SuppressLint({"NewApi", "CommitPrefEdits"})
public class PreferenceUtil {
    public static SharedPreferences getDefault(Context context) {
        return context.getSharedPreferences("login_setting", Context.MODE_PRIVATE);
    }

    // Finishes an editor. On API 9 and later, apply updates memory at once and writes to disk in
    // the background; on older releases, commit writes synchronously on the calling thread.
    public static void save(SharedPreferences.Editor editor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    // Returns defValue when the key is absent; a key stored with another type makes the platform
    // getter throw ClassCastException.
    public static int getInt(String key, int defValue, Context context) {
        SharedPreferences preferences = getDefault(context);
        return preferences.getInt(key, defValue);
    }

    public static void putInt(String key, int value, Context context) {
        SharedPreferences.Editor editor = getDefault(context).edit();
        editor.putInt(key, value);
        save(editor);
    }

    public static long getLong(String key, long defValue, Context context) {
        SharedPreferences preferences = getDefault(context);
        return preferences.getLong(key, defValue);
    }

    public static void putLong(String key, long vaule, Context context) {
        SharedPreferences.Editor editor = getDefault(context).edit();
        editor.putLong(key, vaule);
        save(editor);
    }

    public static String getString(String key, String defValue, Context context) {
        SharedPreferences preferences = getDefault(context);
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value, Context context) {
        SharedPreferences.Editor editor = getDefault(context).edit();
        editor.putString(key, value);
        save(editor);
    }

    public static boolean getBoolean(String key, boolean defValue, Context context) {
        SharedPreferences preferences = getDefault(context);
        return preferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        SharedPreferences.Editor editor = getDefault(context).edit();
        editor.putBoolean(key, value);
        save(editor);
    }

    public static float getFloat(String key, float defValue, Context context) {
        SharedPreferences preferences = getDefault(context);
        return preferences.getFloat(key, defValue);
    }

    public static void putFloat(String key, float value, Context context) {
        SharedPreferences.Editor editor = getDefault(context).edit();
        editor.putFloat(key, value);
        save(editor);
    }

}
