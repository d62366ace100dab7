package com.letv.bbs.constants;

import android.net.Uri;

/**
 * App-wide settings: paths set at start, the default city, flags from the server's config.
 */
public final class AppConstants {

    /** The app's cache directory, set by LeMeCommunityApplication at start. */
    public static String ROOT_DIR;

    /** Where a downloaded upgrade package is saved. */
    public static String APK_PATH = "/sdcard/Download/leme.apk";

    /** The error table behind ErrorContentProvider. */
    public static final Uri ERROR_URI = Uri.parse("content://com.letv.bbs.errorContentProvider/error");

    /** Set from the server's config: whether the user is a VIP tester (shows debug info). */
    public static boolean isDebug = false;

    public static final String DEFAULT_CITY_ID = "0";

    public static final String DEFAULT_CITY_NAME = "北京";

    /** Banner image and link of the home page (config assistiveTouch_icon, assistiveTouch_url; set by ConfigCallback). */
    public static String userId;

    public static String userToken;
}
