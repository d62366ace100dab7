/*
 * Receives the error-code list reply built by ErrorCodeManager.createCallback and writes it into
 * that manager. The list from getData() replaces the stored codes before listener.onTaskFinished
 * fires. Exceptions while parsing or storing, including a null bean, route the response and
 * request URL to handleResponse and are logged. Network failures reach listener.onFailure when a
 * listener is set.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.ErrorCodeBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ErrorCodeCallback extends ApiRequestCallBack<String> {
    final ErrorCodeManager manager;

    ErrorCodeCallback(ErrorCodeManager paramErrorCodeManager, Context context, String tag) {
        super(context, tag);
        manager = paramErrorCodeManager;
    }

    /*
   * 错误码获取成功后，解析json，并查看数据是否为null，如果不是则重新整理解析到的数据
   * */
    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        super.onSuccess(paramResponseInfo);
        try {
            ErrorCodeBean localErrorCodeBean = JsonUtils.fromJson(paramResponseInfo.result, manager.createParser());
            // With getData() null, neither the stored list nor the listener is touched.
            if (localErrorCodeBean.getData() != null) {
                manager.replaceErrorCodes(localErrorCodeBean.getData());
                if (manager.listener != null)
                    manager.listener.onTaskFinished();
            }
        } catch (Exception localException) {
            manager.handleResponse(paramResponseInfo, getRequestUrl());
            LemeLog.printE("ErrorCodeManager", "ErrorCodeCallBack", localException);
        }
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        super.onFailure(exception, s);
        if (manager.listener != null)
            manager.listener.onFailure(exception, s);
    }
}
