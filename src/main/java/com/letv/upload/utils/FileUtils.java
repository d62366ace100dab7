/*
 * Path checks that return false or null for an empty or null path instead of building a File.
 */
package com.letv.upload.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    public static boolean exists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        // Returns the last path segment, for example "b.mp4" for "/sdcard/a/b.mp4".
        return file.getName();
    }
}
