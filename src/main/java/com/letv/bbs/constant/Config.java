package com.letv.bbs.constant;

/**
 * Paths of the older request and push code.
 */
public final class Config {

    /** Where a downloaded upgrade package is saved. */
    public static final String TARGET_FILE_NAME = "/sdcard/Download/leme.apk";

    /** The disk cache of notification icons. */
    public static final String DISKCACHEPATH = "/sdcard/Android/data/com.letv.bbs/cache/push";
}
