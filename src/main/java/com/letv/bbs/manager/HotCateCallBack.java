/*
 * Handles the reply to a hot-category request. The text is parsed into a HotCateBean through
 * HotCateTypeToken, and its data goes to the manager's setHotCateList. Then the manager's
 * cateErrorListener gets onResult with two nulls. Exceptions are routed to handleResponse with the
 * request URL and logged. Transport failures go to the listener's onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.HotCateBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class HotCateCallBack extends ApiRequestCallBack<String> {
    final CateManager manager;

    HotCateCallBack(CateManager manager, Context context, String url) {
        super(context, url);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        super.onSuccess(result);
        try {
            // A null response leaves the stored list untouched but still notifies the listener
            // with onResult.
            if (result != null) {
                final HotCateBean cateTypeBean = (HotCateBean) JsonUtils.fromJson(result.result,
                        new HotCateTypeToken(this).getType());
                manager.setHotCateList(cateTypeBean.data);
            }
            if (manager.cateErrorListener != null) {
                manager.cateErrorListener.onResult(null, null);
            }
        } catch (Exception e) {
            // If parsing or storing throws, the listener's onResult is skipped and only
            // handleResponse and the log see the failure.
            manager.handleResponse(result, getRequestUrl());
            LemeLog.printE("CateManager", "HotCateCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.cateErrorListener != null) {
            manager.cateErrorListener.onFailure(error, msg);
        }
    }
}
