/*
 * Thin wrappers over android.util.Log that format the message first.
 */
package com.letv.pp.func;

import android.util.Log;

/**
 * Log output of the CDE classes; the message may be a format with arguments.
 */
public class LogTool {

	/**
	 * Without arguments the message is logged as given, so a '%' in it is never read as a format;
	 * a format that fails also logs the raw message.
	 */
	private static String format(String msg, Object... args) {
		if (args == null || args.length == 0) {
			return msg;
		}
		try {
			return String.format(msg, args);
		} catch (Exception e) {
			return msg;
		}
	}

	public static void d(String tag, String msg, Object... args) {
		Log.d(tag, format(msg, args));
	}

	public static void i(String tag, String msg, Object... args) {
		Log.i(tag, format(msg, args));
	}

	public static void w(String tag, String msg, Object... args) {
		Log.w(tag, format(msg, args));
	}

	public static void e(String tag, String msg, Object... args) {
		Log.e(tag, format(msg, args));
	}
}
