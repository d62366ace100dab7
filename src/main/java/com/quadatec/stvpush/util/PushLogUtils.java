/*
 * Static logger that sends each message to logcat under a settable tag and, when file saving is
 * on, appends the same text to a file for the current day. Every level method checks sDebug first,
 * so turning it off silences both outputs, while sSaveLog governs only the file copy. File writes
 * all go through log2File, which takes a lock, makes sure the directory exists and picks the day's
 * file.
 */
package com.quadatec.stvpush.util;

import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PushLogUtils {
	public static String sTag = "PushSDK";
	private static boolean sDebug = true;
	private static boolean sSaveLog = true;

	private static String sLogLock = "";

	public static void v(String message) {
		if (sDebug) {
			Log.v(sTag, message);
			if (sSaveLog) {
				log2File(message);
			}
		}
	}

	public static void d(String message) {
		if (sDebug) {
			Log.d(sTag, message);
			if (sSaveLog) {
				log2File(message);
			}
		}
	}

	public static void i(String message) {
		if (sDebug) {
			Log.i(sTag, message);
			if (sSaveLog) {
				log2File(message);
			}
		}
	}

	public static void w(String message) {
		if (sDebug) {
			Log.w(sTag, message);
			if (sSaveLog) {
				log2File(message);
			}
		}
	}

	/**
	 * Logcat gets the full stack trace, but the file receives only the throwable's message, and
	 * nothing at all when the throwable is null.
	 */
	public static void w(Throwable t) {
		if (sDebug) {
			Log.w(sTag, "", t);
			if (t != null && sSaveLog) {
				log2File(t.getMessage());
			}
		}
	}

	public static void w(String message, Throwable t) {
		// Unlike the other overloads, a null message skips logging entirely, even to logcat.
		if (sDebug && message != null) {
			Log.w(sTag, message, t);
			if (sSaveLog) {
				if (t != null) {
					log2File(message + "\n" + t.getMessage());
				} else {
					log2File(message);
				}
			}
		}
	}

	public static void e(String message) {
		if (sDebug) {
			Log.e(sTag, message);
			if (sSaveLog) {
				log2File(message);
			}
		}
	}

	public static void e(Throwable t) {
		if (sDebug) {
			Log.e(sTag, "", t);
			if (t != null && sSaveLog) {
				log2File(t.getMessage());
			}
		}
	}

	public static void e(String message, Throwable t) {
		if (sDebug) {
			Log.e(sTag, message, t);
			if (sSaveLog) {
				if (t != null) {
					log2File(message + "\n" + t.getMessage());
				} else {
					log2File(message);
				}
			}
		}
	}

	/**
	 * Holding sLogLock keeps directory creation and appends from different threads from
	 * interleaving; a null log directory from StorageUtils silently drops the entry.
	 */
	private static void log2File(String text) {
		synchronized (sLogLock) {
			String logPath = StorageUtils.getLogDir();

			if (logPath == null) return;
			File f = new File(logPath);
			if (!f.exists() || !f.isDirectory()) {
				f.mkdirs();
			}

			Date date = new Date(System.currentTimeMillis());
			String today = formatTime(date.getTime(), "yyyyMMdd");
			// The path is the directory string with the yyyyMMdd day appended directly, so all
			// entries from one day share a single file.
			f = new File(logPath + today);
			FileUtils.saveFile(text, f);
		}
	}

	private static String formatTime(long time, String template) {
		SimpleDateFormat formatter = new SimpleDateFormat(template, Locale.CHINA);
		return formatter.format(new Date(time));
	}

	public static void setTag(String tag) {
		sTag = tag;
	}

	public static void setDebug(boolean debug) {
		sDebug = debug;
	}

	public static void setSaveLog(boolean saveLog) {
		sSaveLog = saveLog;
	}
}
