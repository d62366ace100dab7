package com.letv.bbs.utils;

/**
 * download.NetworkUtils2 under the name some fragments import.
 */
public class NetworkUtil extends com.letv.bbs.download.NetworkUtils2 {
}
