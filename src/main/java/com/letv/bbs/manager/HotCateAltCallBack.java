/*
 * Handles the reply to a hot-category request. The response text is parsed into a HotCateBean, and
 * its data list goes to the manager's setSecondHotCateList. Then the manager's cateFailureListener
 * gets onResult with two nulls. Any exception goes to the manager's handleResponse with the
 * request URL and is logged. Transport failures go to the same listener's onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.HotCateBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class HotCateAltCallBack extends ApiRequestCallBack<String> {
    final CateManager manager;

    HotCateAltCallBack(CateManager manager, Context context, String url) {
        super(context, url);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        super.onSuccess(result);
        try {
            // A null response skips parsing and storing but still falls through to the onResult
            // call below.
            if (result != null) {
                // If the parsed bean comes back null, reading its data field throws, and control
                // jumps to the catch block without calling onResult.
                final HotCateBean cateTypeBean = (HotCateBean) JsonUtils.fromJson(result.result,
                        new TypeToken<HotCateBean>() {
                        }.getType());
                manager.setSecondHotCateList(cateTypeBean.data);
            }
            if (manager.cateFailureListener != null) {
                manager.cateFailureListener.onResult((String) null, (String) null);
            }
        } catch (Exception e) {
            // On this path the listener's onResult is not called, because the throw happens before
            // it is reached.
            manager.handleResponse(result, getRequestUrl());
            LemeLog.printE("CateManager", "HotCateCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.cateFailureListener != null) {
            manager.cateFailureListener.onFailure(error, msg);
        }
    }
}
