package com.letv.bbs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's working directory on external storage ("bbs"), where compressed uploads and saved
 * pictures go.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /** The working directory, with a trailing separator. */
    public static String lemeDirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "bbs" + File.separator;

    /** Above this many bytes the working directory is emptied before new uploads. */
    private static final long MAX_DIR_SIZE = 50L * 1024 * 1024;

    public static File ensureBbsDir() {
        File dir = new File(lemeDirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Deletes the files of the working directory when together they pass 50 MB.
     */
    public static void clearBbsDirIfFull() {
        File[] files = new File(lemeDirPath).listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        if (size > MAX_DIR_SIZE) {
            for (File f : files) {
                if (f.isFile() && !f.delete()) {
                    LemeLog.printE(TAG, "cannot delete " + f);
                }
            }
        }
    }

    /**
     * Saves a bitmap as name + ".JPEG" in the working directory.
     */
    public static void saveBitmap(Bitmap bitmap, String name) {
        File file = new File(ensureBbsDir(), name + ".JPEG");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LemeLog.printE(TAG, "saveBitmap failed", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * A new, not yet existing file in the pictures directory for the camera to write a photo to.
     */
    public static File createImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "IMG_" + time + ".jpg");
    }
}
