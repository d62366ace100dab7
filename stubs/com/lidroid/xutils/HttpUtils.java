// Stand-in for xUtils 2: real HTTP requests and downloads over HttpURLConnection, run on a thread pool, with xUtils' short in-memory cache of GET bodies.
package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    public static final long DEFAULT_CACHE_EXPIRY = 60 * 1000;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private final int timeout;
    private int retryCount = 3;
    private long currentCacheExpiry = DEFAULT_CACHE_EXPIRY;

    public HttpUtils() {
        this(15 * 1000);
    }

    public HttpUtils(int connTimeout) {
        this.timeout = connTimeout;
    }

    public HttpUtils configRequestRetryCount(int count) {
        this.retryCount = count;
        return this;
    }

    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        this.currentCacheExpiry = expiry;
        return this;
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        if (url == null) throw new IllegalArgumentException("url may not be null");
        if (callBack != null) callBack.setRequestUrl(url);
        HttpHandler<T> handler = com.lidroid.xutils.http.HttpCalls.request(method, url, params, callBack,
                timeout, retryCount, currentCacheExpiry);
        EXECUTOR.execute(handler);
        return handler;
    }

    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callback) {
        return download(url, target, false, false, callback);
    }

    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
            RequestCallBack<File> callback) {
        if (url == null) throw new IllegalArgumentException("url may not be null");
        if (target == null) throw new IllegalArgumentException("target may not be null");
        if (callback != null) callback.setRequestUrl(url);
        HttpHandler<File> handler = com.lidroid.xutils.http.HttpCalls.download(url, target, autoResume, autoRename,
                callback, timeout);
        EXECUTOR.execute(handler);
        return handler;
    }
}
