/*
 * Manages files on disk: the external "bbs" working directory, which is made on demand and emptied
 * once it grows past a size limit, a JPEG writer into it, a fresh camera target under the app's
 * pictures directory, and a copier that places files into a directory without overwriting. The
 * working paths are built from lemeDirPath, which is read from external storage once when the
 * class loads. Failures are logged through LemeLog and never thrown, so callers get no signal
 * beyond a missing or unchanged file.
 */
package com.letv.bbs.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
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
            // The same File is returned whether or not mkdirs succeeds; a failed write later is
            // logged by the caller's method.
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Deletes the files of the working directory when together they pass 50 MB.
     */
    public static void clearBbsDirIfFull() {
        File[] files = new File(lemeDirPath).listFiles();
        // listFiles gives null when the directory is missing or unreadable, which is treated as
        // nothing to clear.
        if (files == null) {
            return;
        }
        long size = 0;
        for (File f : files) {
            // Only the direct entries of the directory are counted, and below only plain files are
            // deleted; subdirectories are left in place.
            size += f.length();
        }
        // The test is strict: exactly 52,428,800 bytes is kept. Once over, every file goes, not
        // just enough to get back under the limit.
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
        // An existing file of the same name is overwritten, e.g. saveBitmap(b, "share") writes
        // share.JPEG in the working directory.
        File file = new File(ensureBbsDir(), name + ".JPEG");
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 90 of 100; the stream is closed in finally even when compress throws.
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
            // When external storage is not available, the private internal files directory is used
            // instead.
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        // Second resolution with ASCII digits from Locale.US, giving names like
        // IMG_yyyyMMdd_HHmmss.jpg; two calls in the same second give the same name.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "IMG_" + time + ".jpg");
    }

    /**
     * Copies each listed file into the directory (made if missing) unless a file of that name is
     * already there; paths that are not files are skipped.
     */
    public static void ensureFilesInDir(List<?> paths, String dirPath) {
        File dir = new File(dirPath);
        // A null list, or a target that is not a directory and cannot be made, copies nothing.
        if (paths == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        for (Object path : paths) {
            // Elements of any type are accepted; the string form of each is taken as the path.
            File source = new File(String.valueOf(path));
            File target = new File(dir, source.getName());
            // Files are matched by name only, so an existing target of the same name is kept even
            // if its content differs.
            if (!source.isFile() || target.exists()) {
                continue;
            }
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new FileInputStream(source);
                out = new FileOutputStream(target);
                byte[] buffer = new byte[8192];
                int len;
                // Copies in 8 KB chunks until read reports the end of the stream.
                while ((len = in.read(buffer)) > 0) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException e) {
                // A failed copy is logged, and the loop moves on to the next path.
                LemeLog.printE(TAG, "ensureFilesInDir cannot copy " + source, e);
            } finally {
                closeQuietly(in);
                closeQuietly(out);
            }
        }
    }

    /**
     * Closes without raising, so a failed close of one stream does not stop the other from
     * closing.
     */
    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
