package com.letv.bbs.http;

import com.letv.bbs.download.NetworkUtils2;

/**
 * Network check for the older request layer; download.NetworkUtils2 under this name.
 */
public class HttpNet extends NetworkUtils2 {
}
