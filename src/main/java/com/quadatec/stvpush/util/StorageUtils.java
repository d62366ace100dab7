/*
 * Resolves folders under the external storage root and creates them on demand, so every getter may
 * touch the file system.
 */
package com.quadatec.stvpush.util;

import android.os.Environment;

import java.io.File;

/**
 * Directories of the push service on external storage, each returned with a trailing separator,
 * or null when it cannot be created.
 */
public class StorageUtils {

    private static final String APP_DIR = "stvpush";

    public static String getAppDir() {
        return dir(APP_DIR);
    }

    public static String getLogDir() {
        return dir(APP_DIR + File.separator + "log");
    }

    public static String getDbDir() {
        return dir(APP_DIR + File.separator + "db");
    }

    public static String getCrashDir() {
        return dir(APP_DIR + File.separator + "crash");
    }

    private static String dir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        // mkdirs also creates the parent stvpush folder, so any getter works on first use. It
        // fails, for example, when storage is unmounted or not writable, and the result is then
        // null.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}
