package com.letv.bbs.utils;

/**
 * download.NetworkUtils under the name the screens import.
 */
public class NetworkUtils extends com.letv.bbs.download.NetworkUtils {
}
