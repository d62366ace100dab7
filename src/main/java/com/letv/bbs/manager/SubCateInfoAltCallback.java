/*
 * Handles a sub-category info reply for a CateManager. It decodes SubCateInfoBean through
 * SubCateInfoAltTypeToken and caches the thread types under fid through putSubCateInfo. It then
 * reports to manager.subCateInfoSecondListener, which is read when the reply arrives. Decoding
 * errors, and errors thrown by that listener, send the reply to handleResponse instead.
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

class SubCateInfoAltCallback extends ApiRequestCallBack<String> {
    final CateManager manager;

    SubCateInfoAltCallback(CateManager manager, Context context, String tag) {
        super(context, tag);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        super.onSuccess(response);
        SubCateInfo info = null;

        try {
            if (response != null) {
                info = ((SubCateInfoBean) JsonUtils.fromJson(response.result, (new SubCateInfoAltTypeToken(this)).getType())).data;
                // Only an info with non-null threadtypes is cached; the listener is still called,
                // with info possibly null.
                if (info != null && info.threadtypes != null) {
                    manager.putSubCateInfo(info.fid, info.threadtypes);
                }
            }

            if (manager.subCateInfoSecondListener != null) {
                this.manager.subCateInfoSecondListener.onSubCateInfo((String) null, (String) null, info);
            }
        } catch (Exception e) {
            // A null decoded bean throws NullPointerException at .data and lands here, so the
            // listener sees neither a result nor a failure.
            manager.handleResponse(response, this.getRequestUrl());
            LemeLog.printE("CateManager", "SubCateInfoCallBack error!", e);
        }

    }

    @Override
    public void onFailure(HttpException e, String msg) {
        super.onFailure(e, msg);
        if (manager.subCateInfoSecondListener != null) {
            manager.subCateInfoSecondListener.onFailure(e, msg);
        }

    }

}
