/*
 * Handles the reply to the entrance-list request that EntranceManager.createCallback creates. A
 * successful body is deserialized into an EntranceBean with the manager's parser. A non-null data
 * list replaces the manager's entrances, and listener.onTaskFinished runs after that. A null bean
 * or any exception while parsing or storing sends the response and request URL to handleResponse
 * and is logged. HTTP failures go to listener.onFailure when a listener is set.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.EntranceBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class EntranceCallback extends ApiRequestCallBack<String> {
    final EntranceManager manager;

    EntranceCallback(EntranceManager paramEntranceManager, Context context, String tag) {
        super(context, tag);
        manager = paramEntranceManager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> paramResponseInfo) {
        super.onSuccess(paramResponseInfo);
        try {
            EntranceBean localEntranceBean = JsonUtils.fromJson(paramResponseInfo.result, manager.createParser());
            // A null data list leaves the old entrances in place and sends no notification.
            if (localEntranceBean.data != null) {
                manager.replaceEntrances(localEntranceBean.data);
                if (manager.listener != null)
                    manager.listener.onTaskFinished();
            }
        } catch (Exception localException) {
            manager.handleResponse(paramResponseInfo, getRequestUrl());
            LemeLog.printE("EntranceManager", "EntranceListCallBack", localException);
        }
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        super.onFailure(exception, s);
        if (manager.listener != null)
            manager.listener.onFailure(exception, s);
    }
}
