package com.letv.bbs.http;

import com.letv.bbs.download.NetworkUtils;

/**
 * Network check for the older request layer; download.NetworkUtils under this name.
 */
public class HttpNet extends NetworkUtils {
}
