package com.letv.bbs.utils;

/**
 * download.NetworkUtils under the name some fragments import.
 */
public class NetworkUtil extends com.letv.bbs.download.NetworkUtils {
}
