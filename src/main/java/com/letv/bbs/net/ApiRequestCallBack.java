/*
 * Base for the app's network callbacks. Subclasses call super in onSuccess and onFailure to get
 * one log line per result, carrying the tag, the request URL, and the status or error.
 */
package com.letv.bbs.net;

import android.content.Context;

import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * The app's xUtils request callback: carries the context and a tag naming the request, and logs
 * each result.
 */
public class ApiRequestCallBack<T> extends RequestCallBack<T> {

    private static final String TAG = "ApiRequestCallBack";

    protected Context context;

    protected String userTag;

    public ApiRequestCallBack(Context context, String userTag) {
        // The tag also goes to xUtils as the request's user tag.
        super(userTag);
        this.context = context;
        this.userTag = userTag;
    }

    @Override
    public void onSuccess(ResponseInfo<T> responseInfo) {
        // This only logs; each subclass reads the body itself.
        LemeLog.printD(TAG, userTag + " onSuccess, url: " + getRequestUrl() + ", status: " + responseInfo.statusCode);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LemeLog.printE(TAG, userTag + " onFailure, url: " + getRequestUrl() + ", error: " + error + ", msg: " + msg);
    }
}
