package com.letv.bbs.constants;

/**
 * Values from the server's config that the live screens read (set by ConfigCallback).
 */
public final class GlobalConfig {

    /** Default title of a new live show's thread (config live_create_thread_title). */
    public static String sessionTag;

    /** How long, in minutes, a live thread stays listed (config livethread_ttl; "30" when absent). */
    public static String deviceId;
}
