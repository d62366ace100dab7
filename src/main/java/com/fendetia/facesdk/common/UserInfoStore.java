/*
 * Static wrapper around one private SharedPreferences file. Readers return defaults for missing
 * keys: "" for strings and the caller's value for ints. Writers batch their changes into one
 * editor and commit synchronously, so the values are on disk when the call returns.
 */
package com.fendetia.facesdk.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored values (tokens, uid, phone, app flags), kept in one preferences file.
 */
public class UserInfoStore {
    private static final String PREFS = "superid_userinfo";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by the host app.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Returns the stored string, or "" when there is none. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        // commit() writes on the calling thread and blocks until the write is done.
        prefs(context).edit().putInt(key, value).commit();
    }

    /** Stores name/value pairs: key1, value1, key2, value2, ... */
    public static void putStrings(Context context, String... pairs) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Pairs are taken two at a time, and a trailing unpaired key is skipped. Example:
        // ("a","1","b") stores only a=1.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            editor.putString(pairs[i], pairs[i + 1]);
        }
        editor.commit();
    }

    public static void removeKeys(Context context, String... keys) {
        // All removals share one commit, and keys that are absent are ignored.
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }
}
