/*
 * Decodes a sticky-threads response for either a group or a city and stores the list in
 * PraiseHelper through setStickThreads. It then calls stickThreadsListener.onStickChanged with two
 * null arguments. The group flag picks the bean: StickThreadBean is decoded by class, and
 * CityStickthreadsBean through StickThreadTypeToken. Failures are forwarded to the same listener's
 * onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.CityStickthreadsBean;
import com.letv.bbs.bean.StickThreadBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

class StickThreadCallBack extends ApiRequestCallBack<String> {
    final PraiseHelper manager;
    /** True for a group's list (StickThreadBean), false for a city's (CityStickthreadsBean). */
    final boolean group;
    StickThreadCallBack(PraiseHelper threadActionManager, Context context,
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
            List stickThreads = null;
            if (responseInfo != null) {
                if (group) {
                    StickThreadBean groupBean = JsonUtils.fromJson(responseInfo.result, StickThreadBean.class);
                    stickThreads = groupBean == null ? null : groupBean.data;
                } else {
                CityStickthreadsBean bean = (CityStickthreadsBean) JsonUtils.fromJson(responseInfo.result,
                        new StickThreadTypeToken(StickThreadCallBack.this).getType());
                if (bean != null) {
                    stickThreads = bean.data;
                }
                }
                // Runs even when the decoded bean was null, in which case setStickThreads receives
                // null. A null responseInfo skips the store, but the listener is still notified.
                manager.setStickThreads(stickThreads);
            }
            if (manager.stickThreadsListener != null) {
                // Both arguments are null. The decoded list reaches the manager only through
                // setStickThreads.
                manager.stickThreadsListener.onStickChanged(null, null);
            }
        } catch (Exception e) {
            // Parse errors and listener exceptions are passed to handleResponse along with the
            // request URL.
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("ThreadManager", "StickThreadCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        super.onFailure(httpException, s);
        if (manager.stickThreadsListener != null) {
            manager.stickThreadsListener.onFailure(httpException, s);
        }
    }
}
