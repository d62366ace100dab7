package com.letv.bbs.net;

/**
 * download.NetworkUtils under the name some fragments import.
 */
public class NetworkUtil extends com.letv.bbs.download.NetworkUtils {
}
