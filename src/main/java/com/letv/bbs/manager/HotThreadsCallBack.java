/*
 * Request callback for a board's hot threads. It reads the JSON into HotThreadBean, stores the
 * data on PraiseHelper with setHotThreads, and then calls hotThreadsListener.onActionComplete with
 * two nulls, after which getHotThreadList returns the new list. Failures go to the listener's
 * onFailure. A parse error, including a null answer, goes to handleResponse and the log instead.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.HotThreadBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Stores a board's hot threads on the manager, then tells the hot threads listener.
 */
class HotThreadsCallBack extends ApiRequestCallBack<String> {
    final PraiseHelper manager;

    HotThreadsCallBack(PraiseHelper manager, Context context, String tag) {
        super(context, tag);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            // An anonymous TypeToken subclass keeps the generic HotThreadBean type available to
            // Gson.
            HotThreadBean bean = (HotThreadBean) JsonUtils.fromJson(responseInfo.result,
                    new TypeToken<HotThreadBean>() {
                    }.getType());
            manager.setHotThreads(bean.data);
            if (manager.hotThreadsListener != null) {
                manager.hotThreadsListener.onActionComplete(null, null);
            }
        } catch (Exception e) {
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("ThreadManager", "HotThreadCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        super.onFailure(httpException, s);
        if (manager.hotThreadsListener != null) {
            manager.hotThreadsListener.onFailure(httpException, s);
        }
    }
}
