/*
 * Gives null-tolerant reads of JSON fields and appends time-stamped lines to a log file on
 * external storage. The readers never throw on a missing object or key and fall back to "", 0 or
 * null instead.
 */
package com.ixdeto.sdk.pushstream.manager.util;

import android.os.Environment;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

	/** The string at key, or "" when the object or the key is missing. */
	public static String getString(JSONObject object, String key) {
		// optString with a "" default also covers a key that is present but empty.
		return object == null ? "" : object.optString(key, "");
	}

	public static int getInt(JSONObject object, String key) {
		// A missing key and a value that cannot be read as a number both give 0, the same as a
		// real 0.
		return object == null ? 0 : object.optInt(key, 0);
	}

	public static JSONObject getJSONObject(JSONObject object, String key) {
		// Gives null both for a null object and for a key whose value is not a JSON object.
		return object == null ? null : object.optJSONObject(key);
	}

	/** Appends a time-stamped line to WhatsLIVE/Log/PushStream.log on external storage. */
	public static synchronized void saveLogFile(String tag, String message) {
		// Without mounted storage, the message is dropped with no error.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return;
		}
		File dir = new File(Environment.getExternalStorageDirectory(), "WhatsLIVE/Log");
		// Creates any missing parent folders; its result is ignored, and an uncreatable folder
		// surfaces as a failed write below.
		dir.mkdirs();
		try {
			// The true flag appends, so the file keeps growing across calls and runs.
			FileWriter writer = new FileWriter(new File(dir, "PushStream.log"), true);
			// Each line reads like "2024-01-02 13:05:09 tag: message"; Locale.US keeps the digits
			// ASCII.
			writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())
					+ " " + tag + ": " + message + "\n");
			writer.close();
		} catch (Exception e) {
			// logging must not disturb the stream
		}
	}
}
