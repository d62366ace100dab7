package com.letv.bbs.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.letv.bbs.download.NetworkUtils;

import java.io.File;

/**
 * The app's version, the device's name and maker, and the cache directory.
 */
public class CommonUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageVersion(Context context) {
        return getVersionName(context);
    }

    /** Compares dotted versions part by part, numerically where both parts are numbers. */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].trim() : "0";
            String q = i < y.length ? y[i].trim() : "0";
            int c;
            try {
                c = Long.valueOf(p).compareTo(Long.valueOf(q));
            } catch (NumberFormatException e) {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /** Product, model and device, as the forum records where a post was written. */
    public static String getDeviceName() {
        return Build.PRODUCT + "||" + Build.MODEL + "||" + Build.DEVICE;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isLetvDevice(Context context) {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("letv") || maker.contains("leeco") || maker.contains("lemobile");
    }

    /** The app's cache directory, with a trailing separator. */
    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
