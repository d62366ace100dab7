/*
 * Typed read and write helpers over one private preference file named "login_setting". Every
 * getter and putter reaches that file through getDefault, so keys of all types share one
 * namespace. Each put opens its own editor, stores a single value and hands the editor to save.
 * save chooses apply on API 9 and later and commit on older versions. Getters return the caller's
 * default when the key is absent.
 */
package com.ixdeto.sdk.player.manager.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

@SuppressWarnings({"unused", "WeakerAccess"})
public class PreferenceUtil {
    // MODE_PRIVATE limits the file to this app's own user id.
    public static SharedPreferences getDefault(Context context) {
        return context.getSharedPreferences("login_setting", Context.MODE_PRIVATE);
    }

    /**
     * 2.3 之后的apply() 和 2.3之前的commit()
     *
     * @param editor SharedPreferences.Editor
     */
    @SuppressLint("CommitPrefEdits")
    public static void save(SharedPreferences.Editor editor) {
        // apply updates memory at once and writes to disk in the background, while commit blocks
        // the caller until the write is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    // Because all types share one namespace, reading a key with the wrong getter makes
    // SharedPreferences throw ClassCastException. For example, getInt on a key stored with putLong
    // throws.
    public static int getInt(String key, int defaultVal, Context context) {
        final SharedPreferences prefs = getDefault(context);
        return prefs.getInt(key, defaultVal);
    }

    public static void putInt(String key, int value, Context context) {
        final SharedPreferences prefs = getDefault(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Each put commits its own editor, so several puts in a row cause separate writes rather
        // than one batched edit.
        editor.putInt(key, value);
        save(editor);
    }

    public static long getLong(String key, long defaultVal, Context context) {
        final SharedPreferences prefs = getDefault(context);
        return prefs.getLong(key, defaultVal);
    }

    public static void putLong(String key, long value, Context context) {
        final SharedPreferences prefs = getDefault(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        save(editor);
    }

    public static String getString(String key, String defaultVal, Context context) {
        final SharedPreferences prefs = getDefault(context);
        return prefs.getString(key, defaultVal);
    }

    public static void putString(String key, String value, Context context) {
        final SharedPreferences prefs = getDefault(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        save(editor);
    }

    public static boolean getBoolean(String key, boolean defaultVal, Context context) {
        final SharedPreferences prefs = getDefault(context);
        return prefs.getBoolean(key, defaultVal);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        final SharedPreferences prefs = getDefault(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        save(editor);
    }

    public static float getFloat(String key, float defaultVal, Context context) {
        final SharedPreferences prefs = getDefault(context);
        return prefs.getFloat(key, defaultVal);
    }

    public static void putFloat(String key, float value, Context context) {
        final SharedPreferences prefs = getDefault(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        save(editor);
    }
}
