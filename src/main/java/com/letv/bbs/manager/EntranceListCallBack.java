/*
 * Handles the response for ThreadsManager's first entrance thread list. It decodes the body with
 * the manager's ThreadsInfoParser, stores the threads through setThreadsInfoList, and then tells
 * entranceListener the task finished. Transport failures are forwarded directly to
 * entranceListener.onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.ThreadsInfoBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class EntranceListCallBack extends ApiRequestCallBack<String> {
    final ThreadsManager manager;
    EntranceListCallBack(ThreadsManager threadsManager, Context context,
                    String tag) {
        super(context, tag);
        manager = threadsManager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            ThreadsInfoBean bean = JsonUtils.parse(responseInfo.result, manager.getThreadsInfoParser());
            // When data is null, the method returns before the listener runs. The stored list
            // keeps its old contents and entranceListener is not told.
            if (bean.data != null) {
                manager.setThreadsInfoList(bean.data);
            } else {
                return;
            }
            if (manager.entranceListener != null) {
                manager.entranceListener.onTaskFinished();
            }
        } catch (Exception e) {
            // A null bean, a parse error, or an exception thrown by the listener all end here. The
            // response is then passed to handleResponse together with the request URL.
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("ThreadsManager", "EntranceListCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        super.onFailure(httpException, s);
        if (manager.entranceListener != null) {
            manager.entranceListener.onFailure(httpException, s);
        }
    }
}
