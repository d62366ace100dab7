/*
 * Handles a sub-category info reply for a CateManager. It decodes SubCateInfoBean through
 * SubCateInfoTypeToken and caches the thread types under fid with putSubCateInfo. It then tells
 * manager.subCateInfoListener, which is read when the reply arrives. Decoding errors, and anything
 * the listener throws, send the reply to handleResponse; HTTP failures go to the listener's
 * onFailure.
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

class SubCateInfoCallback extends ApiRequestCallBack<String> {
    final CateManager manager;

    SubCateInfoCallback(CateManager manager, Context context, String tag) {
        super(context, tag);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        super.onSuccess(response);
        SubCateInfo info = null;

        try {
            if (response != null) {
                info = ((SubCateInfoBean) JsonUtils.fromJson(response.result, (new SubCateInfoTypeToken(this)).getType())).data;
                // Caching needs both info and its threadtypes; the listener below still receives
                // info even when it is null.
                if (info != null && info.threadtypes != null) {
                    manager.putSubCateInfo(info.fid, info.threadtypes);
                }
            }

            if (manager.subCateInfoListener != null) {
                this.manager.subCateInfoListener.onSubCateInfo((String) null, (String) null, info);
            }
        } catch (Exception e) {
            // A null decode fails at .data and ends here, leaving the listener uninformed.
            this.manager.handleResponse(response, this.getRequestUrl());
            LemeLog.printE("CateManager", "SubCateInfoCallBack error!", e);
        }

    }

    @Override
    public void onFailure(HttpException e, String msg) {
        super.onFailure(e, msg);
        if (manager.subCateInfoListener != null) {
            manager.subCateInfoListener.onFailure(e, msg);
        }

    }
}
