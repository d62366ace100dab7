/*
 * Carries one request's settings from HttpRequestFactory.httpRequest to its background task, which
 * reads these package-private fields directly. The short constructor leaves token-in-query,
 * signing and caching on; the long one sets all three.
 */
package com.letv.bbs.http;

import android.content.Context;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;

public class LocakParams {
	public static final int NOT_ADD_TOKEN = 0;
	public static final int ADD_TOKEN_FOR_HEADER = 1;
	public static final int ADD_TOKEN_FOR_BODY = 2;

	Context context;
	StringBuffer url;
	RequestCallBack callBack;
	boolean isGet;
	RequestParams params;
	/**
	 * This is the default for the five-argument constructor; NOT_ADD_TOKEN (0) skips fetching the
	 * token entirely.
	 */
	int mAddTokenType = ADD_TOKEN_FOR_BODY;
	boolean isEncryption = true;
	boolean isCacheRequest = true;//是否走缓存机制，默认走

	public LocakParams(Context context, StringBuffer url, RequestCallBack callBack, boolean isGet, RequestParams params) {
		this.context = context;
		this.url = url;
		this.callBack = callBack;
		this.isGet = isGet;
		this.params = params;
	}

	public LocakParams(Context context, StringBuffer url, RequestCallBack callBack, boolean isGet, RequestParams params, int addTokenType,
                       boolean isEncryption, boolean isCacheRequest) {
		this.context = context;
		this.url = url;
		this.callBack = callBack;
		this.isGet = isGet;
		this.params = params;
		this.mAddTokenType = addTokenType;
		this.isEncryption = isEncryption;
		this.isCacheRequest = isCacheRequest;
	}
}
