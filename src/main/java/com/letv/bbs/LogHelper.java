/*
 * Wraps Android logging, prefixing every tag with LEME and also recording each message in an
 * in-memory crash log. Each print method writes to logcat when LOG_LEVEL allows it, then passes
 * the same text to saveLogForCrash. The crash log collects only after initCrashLog creates the
 * buffer. CloseCrashLog drops the buffer, after which messages still reach logcat but are not
 * kept.
 */
package com.letv.bbs;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogHelper {

    public static final int D_LEVEL = 1;

    public static final int E_LEVEL = 0;

    public static final int I_LEVEL = 2;

    /**
     * With LOG_LEVEL 2, all three checks pass (2 >= 0, 1 and 2), so error, debug and info messages
     * all reach logcat.
     */
    public static final int LOG_LEVEL = 2;

    private static final String APP_LOG_TAG = "LEME";

    private static final int crashLogMax = 10000;
    public static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static StringBuffer crashLogBuffer;

    public static void printE(String tag, String msg) {
        if (LOG_LEVEL >= E_LEVEL)
            Log.e("LEME" + "-[" + tag + "]-", msg);
        saveLogForCrash(("LEME" + "-[" + tag + "]-" + msg), "E");
    }

    public static void printE(String paramString) {
        // The one-argument forms also use LEME as the tag, which gives a prefix of LEME-[LEME]-.
        printE(APP_LOG_TAG, paramString);
    }

    public static void printE(String tag, String msg, Throwable paramThrowable) {
        if (LOG_LEVEL >= E_LEVEL)
            Log.e("LEME" + "-[" + tag + "]-", msg, paramThrowable);
        saveLogForCrash(("LEME" + "-[" + tag + "]-" + msg), "E");
    }

    public static void printE(String paramString, Throwable paramThrowable) {
        printE(APP_LOG_TAG, paramString, paramThrowable);
    }

    public static void printD(String tag, String msg) {
        if (LOG_LEVEL >= D_LEVEL)
            Log.d("LEME" + "-[" + tag + "]-", msg);
        saveLogForCrash(("LEME" + "-[" + tag + "]-" + msg), "D");
    }

    public static void printD(String paramString) {
        printD(APP_LOG_TAG, paramString);
    }

    public static void printI(String tag, String msg) {
        if (LOG_LEVEL >= I_LEVEL)
            Log.i("LEME" + "-[" + tag + "]-", msg);
        saveLogForCrash(("LEME" + "-[" + tag + "]-" + msg), "I");
    }

    public static void printI(String paramString) {
        printI(APP_LOG_TAG, paramString);
    }

    public static void saveLogForCrash(String printgData, String leavel) {
        if (null == crashLogBuffer)
            return;

        // drop the oldest line once the buffer grows past its limit
        if ((crashLogBuffer.length()) > crashLogMax) {
            // Only one line is removed per call, so the buffer can stay a little over 10000
            // characters. If there is no newline, indexOf returns -1 and replace(0, 0) removes
            // nothing.
            int index = crashLogBuffer.indexOf("\n");
            crashLogBuffer.replace(0, index + 1, "");
        }

        String currentTime = formatter.format(new Date());
        crashLogBuffer.append((currentTime));
        crashLogBuffer.append(" ");
        // The level letter is followed directly by the message, so an entry reads as the
        // timestamp, a space, then for example ELEME-[tag]-text.
        crashLogBuffer.append((leavel));
        crashLogBuffer.append((printgData));
        crashLogBuffer.append("\n");
    }

    public static String getCrashLog() {
        if (null == crashLogBuffer) {
            return null;
        } else {
            return crashLogBuffer.toString();
        }
    }

    public static void initCrashLog() {
        if (null == crashLogBuffer) {
            crashLogBuffer = new StringBuffer();
        } else {
            // Re-initialising keeps the same buffer object but empties it.
            crashLogBuffer.setLength(0);
        }
    }

    public static void CloseCrashLog() {
        crashLogBuffer = null;
    }
}
