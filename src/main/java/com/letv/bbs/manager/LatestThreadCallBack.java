/*
 * Decodes a latest-threads response for either a group or a city and stores the resulting list in
 * PraiseHelper through setLatestThreads. It then signals latestThreadsListener.onRefreshed with
 * two null arguments. The group flag picks the bean: LatestThreadBean is decoded by class, and
 * CityThreadsBean through LatestThreadTypeToken. Failures are forwarded to the same listener's
 * onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.CityThreadsBean;
import com.letv.bbs.bean.LatestThreadBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

class LatestThreadCallBack extends ApiRequestCallBack<String> {
    final PraiseHelper manager;
    /** True for a group's list (LatestThreadBean), false for a city's (CityThreadsBean). */
    final boolean group;
    LatestThreadCallBack(PraiseHelper threadActionManager, Context context,
                           String tag, boolean group) {
        super(context, tag);
        manager = threadActionManager;
        this.group = group;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            // Declared as a raw List, so the data list from either branch can be assigned to it.
            List currentThreads = null;
            if (responseInfo != null) {
                if (group) {
                    LatestThreadBean groupBean = JsonUtils.fromJson(responseInfo.result, LatestThreadBean.class);
                    currentThreads = groupBean == null ? null : groupBean.data;
                } else {
                CityThreadsBean bean = (CityThreadsBean) JsonUtils.fromJson(responseInfo.result,
                        new LatestThreadTypeToken(LatestThreadCallBack.this).getType());
                if (bean != null) {
                    currentThreads = bean.data;
                }
                }
                // Runs even when the decoded bean was null, in which case the manager receives
                // null. A null responseInfo skips this store, but the listener below is still
                // notified.
                manager.setLatestThreads(currentThreads);
            }
            // Both arguments are null. The decoded list was handed only to setLatestThreads.
            if (manager.latestThreadsListener != null) {
                manager.latestThreadsListener.onRefreshed(null, null);
            }
        } catch (Exception e) {
            // Parse errors and listener exceptions are routed to handleResponse with the request
            // URL.
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("ThreadManager", "LatestThreadCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        super.onFailure(httpException, s);
        if (manager.latestThreadsListener != null) {
            manager.latestThreadsListener.onFailure(httpException, s);
        }
    }
}
