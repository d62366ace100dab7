/*
 * Decodes the thirty-minute latest-threads response through ThirtyMinuteLatestTypeToken and stores
 * its data in ThreadsManager. It then calls threadsListener.onEntranceLoaded with two nulls.
 * Failures are sent to entranceListener, the same listener EntranceListCallBack reports to.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.ThirtyMinuteLatestThreadsBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ThirtyMinuteLatestCallBack extends ApiRequestCallBack<String> {
    final ThreadsManager manager;
    ThirtyMinuteLatestCallBack(ThreadsManager threadsManager, Context context,
                               String tag) {
        super(context, tag);
        manager = threadsManager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            if (responseInfo != null) {
                ThirtyMinuteLatestThreadsBean thirtyLatestThreadsBean = (ThirtyMinuteLatestThreadsBean) JsonUtils
                        .fromJson(responseInfo.result, new ThirtyMinuteLatestTypeToken(
                                ThirtyMinuteLatestCallBack.this).getType());
                // A null decoded bean throws here before anything is stored.
                manager.setThirtyMinuteLatestThreads(thirtyLatestThreadsBean.data);
            }
            // Called without a null test, so setThreadsListener must run before a response
            // arrives. If it has not, the resulting exception is caught below.
            manager.threadsListener.onEntranceLoaded(null, null);
        } catch (Exception e) {
            // Parse errors and a missing threadsListener both end here, and the response goes to
            // handleResponse.
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("ThreadsManager", "ThirtyMinuteLatestThreadCallBack error!", e);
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
