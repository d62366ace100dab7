package com.letv.bbs.download;

import android.content.Context;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * One request queued by HttpRequestFactory: where, how, and what to do with the user's token.
 * By default, as in http.LocakParams, the token goes along as sso_tk, the request is signed and a
 * GET may come from the cache.
 */
public class RequestConfig {

    final Context context;
    final StringBuffer url;
    final RequestCallBack callback;
    /** GET when true, POST when false. */
    final boolean cacheInMem;
    final RequestParams params;
    /** 0 no token, 1 token in the SSOTK header, 2 token as the sso_tk parameter. */
    final int needsUserKey;
    final boolean needsSign;
    /** Whether a GET may be answered from the short-lived response cache. */
    final boolean useCacheOnce;

    public <T> RequestConfig(Context context, StringBuffer url, RequestCallBack<T> callback, boolean isGet,
            RequestParams params) {
        this(context, url, callback, isGet, params, 2, true, true);
    }

    public <T> RequestConfig(Context context, StringBuffer url, RequestCallBack<T> callback, boolean isGet,
            RequestParams params, int needsUserKey, boolean needsSign, boolean useCacheOnce) {
        this.context = context;
        this.url = url;
        this.callback = callback;
        this.cacheInMem = isGet;
        this.params = params;
        this.needsUserKey = needsUserKey;
        this.needsSign = needsSign;
        this.useCacheOnce = useCacheOnce;
    }
}
