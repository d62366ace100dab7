/*
 * Static wrapper over Android Log: every call is dropped when needLog is false, and each tag is
 * prefixed with the version marker set through setAgnesVersion.
 */
package com.letv.tracker2.util;

import android.util.Log;

public final class TrackerLog {

	private TrackerLog() {

	}

	private static final String DATA_PATTERN = "yyyy-MM-dd hh:mm:ss";
	private static final String LOG_FAILED = "Failed to write log file";
	private static String logPath;
	private static String Agnes_log;
	/**
	 * Logging stays on until setNeedLog(false); the flag is static, so one call silences every
	 * caller.
	 */
	private static boolean needLog = true;
	private static String agnesVersion = "[unknown]";

	public static void setNeedLog(boolean needLog) {
		TrackerLog.needLog = needLog;
	}
	
	public static void setAgnesVersion(String version) {
		if(version != null) {
			// A null version keeps the previous prefix; "1.2" gives "[T1.2]", so tag "Net" logs as
			// "[T1.2]Net".
			agnesVersion = "[T" + version + "]";
		}
	}

	public static void error(String tag, String filename, String message,
			Throwable tr) {
		if (TrackerLog.needLog) {
			Log.e(agnesVersion + tag, message, tr);
		}
	}

	public static void error(String tag, String filename, String message) {
		if (TrackerLog.needLog) {
			Log.e(agnesVersion + tag, message);
		}
	}

	public static void log(String tag, String filename, String message) {
		if (TrackerLog.needLog) {
			Log.i(agnesVersion + tag, message);
		}
	}

	private static String stackTraceToString(Throwable throwable) {
		StringBuilder sb = new StringBuilder();
		// Builds one line per stack frame; the exception's own message and causes are left out.
		for (StackTraceElement el : throwable.getStackTrace()) {
			sb.append(el.toString());
			sb.append("\n");
		}
		return sb.toString();
	}
}
