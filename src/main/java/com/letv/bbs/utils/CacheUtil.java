package com.letv.bbs.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: its internal and external cache directories, measured for the settings
 * screens and emptied by their clear-cache action.
 */
public class CacheUtil {

    private static final String TAG = "CacheUtil";

    /**
     * The size of both cache directories as text: "0K" under a kilobyte, else KB, MB, GB or TB
     * with two decimals, e.g. 1536 bytes -> "1.50KB".
     */
    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /** Empties the internal cache directory. */
    public static void clearAppCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /** Empties the external cache directory. */
    public static void clearCache(Context context) {
        deleteContents(context.getExternalCacheDir());
    }

    static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    static String getFormatSize(long size) {
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            if (!child.delete()) {
                LemeLog.printE(TAG, "cannot delete " + child);
            }
        }
    }
}
