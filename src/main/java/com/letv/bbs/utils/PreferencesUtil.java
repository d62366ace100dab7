/*
 * Wraps one SharedPreferences file as a process-wide singleton, with getters that pass defaults
 * straight through and alias methods (get, put, removeData) that forward to the main forms. Writes
 * through apply reach memory at once and disk later; the Now forms block until written and return
 * nothing to the caller.
 */
package com.letv.bbs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file "leme_config". The plain setters apply in the background; the "Now" forms
 * write at once (commit), for values read right after, such as on the next start.
 */
public class PreferencesUtil {

    public static final String PREFS_NAME = "leme_config";

    private static PreferencesUtil instance;

    private final SharedPreferences preferences;

    private PreferencesUtil(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferencesUtil getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton holds no activity; the first caller
            // creates it, and later contexts are ignored.
            instance = new PreferencesUtil(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    /**
     * Stores a long; reading the same key back with getString throws ClassCastException.
     */
    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putStringNow(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putBooleanNow(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Leaves a value for another screen to find when it next resumes.
     */
    public void notifyUpdate(String key, String value) {
        // Uses the blocking write, so a screen that reads the key straight after, as in its
        // onResume, sees the value.
        putStringNow(key, value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void removeData(String key) {
        remove(key);
    }

    public void removeNow(String key) {
        preferences.edit().remove(key).commit();
    }
}
