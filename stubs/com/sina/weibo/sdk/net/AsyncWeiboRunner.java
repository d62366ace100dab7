// Stand-in for the Weibo SDK: there is no Weibo app or API here, so sign-in, share and posting report that Weibo is not available.
package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {
    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        // Fails at once on the calling thread, and nothing is sent.
        listener.onWeiboException(new WeiboException("Weibo is not available: " + url));
    }
}
