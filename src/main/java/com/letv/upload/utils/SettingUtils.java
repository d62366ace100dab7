/*
 * Reads and writes String and long settings in one private preferences file, which getPreferences
 * looks up again on each call.
 */
package com.letv.upload.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The upload settings, kept in the "letv_upload" preferences.
 */
public class SettingUtils {

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("letv_upload", Context.MODE_PRIVATE);
	}

	public static void setEditor(Context context, String key, String value) {
		// commit writes synchronously and blocks the caller until the write finishes; its boolean
		// result is dropped, so a failed write goes unnoticed here.
		getPreferences(context).edit().putString(key, value).commit();
	}

	public static void setEditor(Context context, String key, long value) {
		getPreferences(context).edit().putLong(key, value).commit();
	}

	public static String getSharedPreferences(Context context, String key, String defValue) {
		// getString throws ClassCastException when the key holds a long written by the other
		// setEditor, so each key must keep a single type.
		return getPreferences(context).getString(key, defValue);
	}

	public static long getSharedPreferences(Context context, String key, long defValue) {
		return getPreferences(context).getLong(key, defValue);
	}
}
