/*
 * Writes tracker log and error lines to Android logcat and, once a directory is set, appends them
 * to a UTF-8 file in that directory. Every entry is tagged with the version string and gated by a
 * global on/off switch. A failure to write the file is rethrown to the caller as a
 * TrackerException.
 */
package com.letv.tracker.util;

import android.util.Log;

import com.letv.tracker.error.TrackerException;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TrackerLog {
	/**
	 * When false, every logging method below returns without writing anything.
	 */
	private static boolean needLog = true;
	private static String agnesVersion = "[unknown]";

	// Tracker local log file
	private static String logPath;
	private static String Agnes_log;
	private static final String DATA_PATTERN = "yyyy-MM-dd hh:mm:ss";
	private static final String LOG_FAILED = "Failed to write log file";

	private TrackerLog() {
	}

	public synchronized static String getLogPath() {
		return logPath;
	}

	public synchronized static void setLogPath(String path) {
		// Until this is called the path stays null and only logcat output happens.
		logPath = path+ "/TrackerLog.log";
	}

	public static void setNeedLog(boolean isNeed) {
		needLog = isNeed;
	}

	public static void setAgnesVersion(String v) {
		// A null version keeps the previous tag, which starts as unknown.
		if (v != null)
			agnesVersion = "[v" + v + "]";
	}

	public static void error(String location, String id, String error, Throwable t) {
		if (needLog) {
			Log.e(agnesVersion + location, error, t);
			if (getLogPath() != null) {
				// A formatter is made per call; SimpleDateFormat instances are not thread-safe,
				// and these methods run unsynchronized.
				DateFormat format = new SimpleDateFormat(DATA_PATTERN);
				Writer writer;
				try {
					// The second argument opens the file in append mode, so earlier entries are
					// kept.
					writer = new OutputStreamWriter(new FileOutputStream(getLogPath(), true), "UTF-8");
					PrintWriter pw = new PrintWriter(writer);
					pw.println(String.format("%s %s [ERROR] [%s] ID : %s; Description : %s; Exception : %s", format.format(new Date()), agnesVersion, location, id,
							error, stackTraceToString(t)));
					pw.flush();
					pw.close();
				} catch (IOException e) {
					// Logging failures propagate to the caller instead of being swallowed.
					throw new TrackerException(LOG_FAILED,e);
				}
			}
		}
	}

	/**
	 * 
	 * write error to local log file
	 * 
	 * @param location
	 *            location where error happened
	 * @param id
	 *            error code
	 * @param error
	 *            error message
	 */
	public static void error(String location, String id, String error) {
		if (needLog) {
			Log.e(agnesVersion + location, error);
			if (getLogPath() != null) {
				DateFormat format = new SimpleDateFormat(DATA_PATTERN);
				Writer writer;
				try {
					writer = new OutputStreamWriter(new FileOutputStream(getLogPath(), true), "UTF-8");
		
					PrintWriter pw = new PrintWriter(writer);
					// Same line layout as the throwable variant, without the exception field.
					pw.println(String.format("%s %s [ERROR] [%s] Id : %s; Discription : %s", format.format(new Date()), agnesVersion, location, id, error));
					pw.flush();
					pw.close();
				} catch (IOException e) {
					throw new TrackerException(LOG_FAILED, e);

				}
			}
		}
	}

	/**
	 * 
	 * write log to local file
	 * 
	 * @param location
	 *            location where log happened
	 * @param id
	 *            log code
	 * @param log
	 *            log
	 */
	public static void log(String location, String id, String log) {
		if (needLog) {
			Log.i(agnesVersion + location, log);

			if (getLogPath() != null) {
				DateFormat format = new SimpleDateFormat(DATA_PATTERN);
				Writer writer;
				try {
					writer = new OutputStreamWriter(new FileOutputStream(getLogPath(), true), "UTF-8");
					PrintWriter pw = new PrintWriter(writer);
					// Tagged [LOG] instead of [ERROR], and logcat gets it at info level.
					pw.println(String.format("%s %s [LOG] [%s] ID : %s; Discription : %s", format.format(new Date()), agnesVersion, location, id, log));
	
					pw.flush();
					pw.close();
				} catch (IOException e) {
					throw new TrackerException(LOG_FAILED, e);
				}
			}
		}
	}

	private static String stackTraceToString(Throwable e) {
		StringBuilder sb = new StringBuilder();
		// Each frame becomes one line ending in a newline.
		for (StackTraceElement element : e.getStackTrace()) {
			sb.append(element.toString());
			sb.append("\n");
		}
		return sb.toString();
	}

}
