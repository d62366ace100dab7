/*
 * Sends one day's log file to a configured base url by HTTP PUT and reports the outcome as a small
 * int code. uploadFile first finds the file under StorageUtils.getLogDir, then reads the base url,
 * then streams the file in 4 KB chunks and judges success by the response status. One instance is
 * shared through getInstnce, which keeps the first context it is given.
 */
package com.quadatec.stvpush.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads one day's push log on the server's command. The upload target is the setting
 * stvpush.upload.url (a system property); the file goes there by HTTP PUT under deviceId/date.
 */
public class S3Uploader {

    private static S3Uploader sInstance;
    private Context mContext;

    private S3Uploader(Context context) {
        mContext = context;
    }

    /**
     * Synchronized so two threads cannot create two instances; later calls ignore their context
     * argument, and the first context stays referenced by the static field.
     */
    public static synchronized S3Uploader getInstnce(Context context) {
        if (sInstance == null) {
            sInstance = new S3Uploader(context);
        }
        return sInstance;
    }

    /**
     * @param date the log's day as yyyyMMdd
     * @return 0 uploaded, 1 upload error, 2 no log file for that day
     */
    public int uploadFile(String date) {
        String dir = StorageUtils.getLogDir();
        // getLogDir ends with a separator, so the date is appended directly as the file name. A
        // null dir means the folder could not be made, and it is reported like a missing file.
        File file = dir == null ? null : new File(dir + date);
        if (file == null || !file.isFile()) {
            return 2;
        }
        String target = System.getProperty("stvpush.upload.url");
        if (target == null) {
            LogUtils.w("No log upload target is set.");
            return 1;
        }
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(target + "/" + SystemUtils.getDeviceId(mContext) + "/" + date)
                    .openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("PUT");
            OutputStream out = conn.getOutputStream();
            in = new FileInputStream(file);
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.close();
            // Any 2xx status, for example 200 or 204, gives 0, while 404 or 500 give 1. The status
            // is read only after the request body has been written and closed.
            return conn.getResponseCode() / 100 == 2 ? 0 : 1;
        } catch (Exception e) {
            LogUtils.e(e);
            return 1;
        } finally {
            // Runs after every return in the try block, including the success path, and leaves the
            // returned code unchanged.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
