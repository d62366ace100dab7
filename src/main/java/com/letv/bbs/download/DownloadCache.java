package com.letv.bbs.download;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The server's error messages by error code, loaded from the error-code table at start.
 */
public class DownloadCache {

    public static final ConcurrentHashMap<String, String> entries = new ConcurrentHashMap<String, String>();
}
