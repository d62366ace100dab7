/*
 * Writes log messages to Android's logcat under a tag that can be changed and, when enabled,
 * appends them to a file for each day in the directory StorageUtils reports. Each level method
 * checks sDebug first, so turning it off silences both outputs. sSaveLog then decides whether the
 * text also goes through log2File, which writes to the file under a lock.
 */
package com.quadatec.stvpush.util;

import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtils {
	
	public static String sTag = "PushSDK";
	private static boolean sDebug = true;
	private static boolean sSaveLog = true;
	/**
	 * Lock object for log2File, so calls from several threads reach the day file one at a time.
	 */
	private static String sLogLock = "";

	
    public static void v(String msg) {
        if (sDebug) {
            Log.v(sTag, msg);
            if (sSaveLog) {
                log2File(msg);
            }
        }
    }

    public static void d(String msg) {
        if (sDebug) {
            Log.d(sTag, msg);
            if (sSaveLog) {
                log2File(msg);
            }
        }
    }

    public static void i(String msg) {
        if (sDebug) {
            Log.i(sTag, msg);
            if (sSaveLog) {
                log2File(msg);
            }
        }
    }

    public static void w(String msg) {
        if (sDebug) {
            Log.w(sTag, msg);
            if (sSaveLog) {
                log2File(msg);
            }
        }
    }

    public static void w(Throwable tr) {
        if (sDebug) {
            Log.w(sTag, "", tr);
            if (tr != null) {
                if (sSaveLog) {
                    log2File(tr.getMessage());
                }
            }
        }
    }

    /**
     * Unlike the other overloads, this one drops the call entirely when msg is null. For a
     * throwable, the file receives only its message text, not the stack trace.
     */
    public static void w(String msg, Throwable tr) {
        if (sDebug && msg != null) {
            Log.w(sTag, msg, tr);
            if (sSaveLog) {
                if (tr != null) {
                    log2File(msg + "\n" + tr.getMessage());
                } else {
                    log2File(msg);
                }
            }
        }
    }

    public static void e(String msg) {
        if (sDebug) {
            Log.e(sTag, msg);
            if (sSaveLog) {
                log2File(msg);
            }
        }
    }

    public static void e(Throwable tr) {
        if (sDebug) {
            Log.e(sTag, "", tr);
            if (tr != null) {
                if (sSaveLog) {
                    log2File(tr.getMessage());
                }
            }
        }
    }

    public static void e(String msg, Throwable tr) {
        if (sDebug) {
            Log.e(sTag, msg, tr);
            if (sSaveLog) {
                if (tr != null) {
                    log2File(msg + "\n" + tr.getMessage());
                } else {
                    log2File(msg);
                }
            }
        }
    }

    private static void log2File(String msg) {
        synchronized (sLogLock) {
            String logDir = StorageUtils.getLogDir();
            // A null log directory skips the file write without any error. The day file path is
            // the directory string joined straight to an eight-digit yyyyMMdd stamp with no
            // separator added, so the directory string must end in one for the file to land inside
            // it.
            if (logDir != null) {
                File path = new File(logDir);
                if (!path.exists() || !path.isDirectory()) {
                    path.mkdirs();
                }

                Date now = new Date(System.currentTimeMillis());
                String date = formatTime(now.getTime(), "yyyyMMdd");
                FileUtils.saveFile(msg, new File(logDir + date));
            }
        }
    }

    /**
     * Format time
     * 
     * @return String
     */
    private static String formatTime(long time, String format) {
        // A new formatter is built on each call because SimpleDateFormat instances keep mutable
        // state between uses.
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.CHINA);
        Date date = new Date(time);
        return df.format(date);
    }
    
    public static void setTag(String tag) {
    	sTag = tag;
    }
    
    public static void setDebug(boolean debug) {
    	sDebug = debug;
    }

    /**
     * This setting has effect only while debug is on, because every writer checks sDebug before it
     * checks sSaveLog.
     */
    public static void setSaveLog(boolean isSaveLog) {
        LogUtils.sSaveLog = isSaveLog;
    }

}
