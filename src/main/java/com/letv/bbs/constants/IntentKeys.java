/*
 * Holds two constant intent extra names, plus mutable statics shared between screens. The statics
 * keep their last value for as long as the process lives.
 */
package com.letv.bbs.constants;

/**
 * Intent extra names, and values handed between screens while the app runs.
 */
public final class IntentKeys {

    /**
     * Senders and receivers must use these same constants, or the extra will not be found.
     */
    public static final String PAGE_TAB = "page_tab";

    public static final String PERSONAL_PAGE_TYPE = "personal_page_type";

    /** Id of the city forum the server names as default (config city_init_data.fid). */
    public static String DEFAULT_APP_ID;

    /** Name of that forum (config city_init_data.fname). */
    public static String SESSION_TOKEN;

    /** Set when a live show was created, so the live list reloads when it shows again. */
    public static boolean FLAG_REFRESH_LIVE = false;

    /**
     * Starts false and keeps any value set until the process ends.
     */
    public static boolean FLAG_LIVE_OVER_CLOSED = false;
}
