/*
 * Adds nothing to ApiRequestCallBack: its only constructor passes the context and userTag straight
 * to the parent.
 */
package com.letv.bbs.callback;

import android.content.Context;

import com.letv.bbs.net.ApiRequestCallBack;

/**
 * The older request layer's callback: ApiRequestCallBack under the name http.HttpRequestFactory
 * and the older managers use.
 */
public class HttpRequestCallBack<T> extends ApiRequestCallBack<T> {

    public HttpRequestCallBack(Context context, String userTag) {
        super(context, userTag);
    }
}
