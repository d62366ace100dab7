/*
 * Handles a sub-category info reply for a CateManager. It decodes SubCateInfoBean through
 * SubCateInfoSecondTypeToken and caches the thread types by fid with putSubCateInfo. It then
 * reports to the SubCateInfoAltListener captured at construction, not to whatever the manager
 * holds when the reply arrives. Decoding errors and listener exceptions send the reply to
 * handleResponse; HTTP failures go to that listener's onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.SubCateInfoBean;
import com.letv.bbs.bean.SubCateInfoBean.SubCateInfo;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class SubCateInfoSecondCallback extends ApiRequestCallBack<String> {
    final CateManager manager;
    // The listener set for this request, so a later request's listener does not take its reply.
    final SubCateInfoAltListener listener;

    SubCateInfoSecondCallback(CateManager manager, Context context, String tag) {
        super(context, tag);
        this.manager = manager;
        // Read once here, so manager.subCateInfoAltListener must be set before this callback is
        // constructed, or this request's results go unreported.
        this.listener = manager.subCateInfoAltListener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        super.onSuccess(response);
        SubCateInfo info = null;

        try {
            if (response != null) {
                info = ((SubCateInfoBean) JsonUtils.fromJson(response.result, (new SubCateInfoSecondTypeToken(this)).getType())).data;
                // Only an info with non-null threadtypes is cached, but the listener is still
                // called with info, which may be null.
                if (info != null && info.threadtypes != null) {
                    manager.putSubCateInfo(info.fid, info.threadtypes);
                }
            }

            if (listener != null) {
                listener.onSubCateInfo((String) null, (String) null, info);
            }
        } catch (Exception e) {
            // A null decoded bean fails at .data and lands here, so the listener hears nothing.
            this.manager.handleResponse(response, this.getRequestUrl());
            LemeLog.printE("CateManager", "SubCateInfoCallBack error!", e);
        }

    }

    @Override
    public void onFailure(HttpException e, String msg) {
        super.onFailure(e, msg);
        if (listener != null) {
            listener.onFailure(e, msg);
        }

    }
}
