/*
 * Handles the response for ThreadsManager's second entrance thread list. It decodes the body with
 * the manager's ThreadsInfoParser, stores the threads through setSecondThreadsInfoList, and then
 * calls secondEntranceListener.onTaskFinished. Transport failures go to
 * secondEntranceListener.onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.ThreadsInfoBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class EntranceThreadsCallBack extends ApiRequestCallBack<String> {
    final ThreadsManager manager;
    EntranceThreadsCallBack(ThreadsManager threadsManager, Context context,
                    String tag) {
        super(context, tag);
        manager = threadsManager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            ThreadsInfoBean bean = JsonUtils.parse(responseInfo.result, manager.getThreadsInfoParser());
            // A null data field returns early. threadSec is left unchanged and
            // secondEntranceListener is not notified.
            if (bean.data != null) {
                manager.setSecondThreadsInfoList(bean.data);
            } else {
                return;
            }
            if (manager.secondEntranceListener != null) {
                manager.secondEntranceListener.onTaskFinished();
            }
        } catch (Exception e) {
            // Parse errors, a null bean and listener exceptions all go to handleResponse along
            // with the request URL.
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("ThreadsManager", "EntranceListCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        super.onFailure(httpException, s);
        if (manager.secondEntranceListener != null) {
            manager.secondEntranceListener.onFailure(httpException, s);
        }
    }
}
