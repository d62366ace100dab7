/*
 * Records an uncaught exception into a per-day crash file and then ends the process.
 * uncaughtException hands the throwable to handleException, which writes a header line (time,
 * version code, OS release, device id) followed by the full stack trace, then kills the current
 * process. The two static helpers do no work.
 */
package com.quadatec.stvpush;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.StorageUtils;
import com.quadatec.stvpush.util.StringUtils;
import com.quadatec.stvpush.util.SystemUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Kept so the version code and device id can be read when a crash is written.
     */
    private Context mContext;

    public ExceptionHandler(Context context) {
        mContext = context;
    }

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        handleException(ex);
    }

    private void handleException(Throwable ex) {
        if (ex != null) {
            // With no crash directory nothing is written, but the process is still killed below.
            String dir = StorageUtils.getCrashDir();
            if (dir != null) {
                // The path is the directory string with the day appended as yyyyMMdd; FileWriter
                // opens without append, so a second crash on the same day replaces the earlier
                // report.
                File file = new File(dir + StringUtils.formatDate(
                        System.currentTimeMillis(), "yyyyMMdd"));
                BufferedWriter writer = null;
                try {
                    writer = new BufferedWriter(new FileWriter(file));
                    // The stack trace is rendered into memory first so that it can follow the
                    // header line in the file.
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter printWriter = new PrintWriter(stringWriter);
                    ex.printStackTrace(printWriter);
                    String info = stringWriter.toString();
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(StringUtils.formatDate(
                            System.currentTimeMillis(),
                            "yyyy-MM-dd HH:mm:ss") + ",");
                    stringBuffer.append("version=" + SystemUtils.getVersionCode(mContext) + ",");
                    stringBuffer.append("sdk=" + Build.VERSION.RELEASE + ",");
                    stringBuffer.append("deviceId=" + SystemUtils.getDeviceId(mContext));
                    stringBuffer.append("\n");
                    writer.write(stringBuffer.toString());
                    writer.write(info);
                } catch (IOException e) {
                    Log.e(LogUtils.sTag, "", e);
                } finally {
                    if (null != writer) {
                        try {
                            // Flushing before close writes the buffered report to disk before the
                            // process is killed.
                            writer.flush();
                            writer.close();
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                    }
                }
            }
            // Runs after the file is closed, so the report is complete; a null throwable skips
            // both the write and the kill.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public static String getExceptionLog(Context context) {
        String result = "";
        return result;
    }

    public static void deleteExceptionFile(Context context) {
    }
}
