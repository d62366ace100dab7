package com.letv.bbs.utils;

/**
 * download.NetworkUtils2 under the name the screens import.
 */
public class NetworkUtils2 extends com.letv.bbs.download.NetworkUtils2 {
}
