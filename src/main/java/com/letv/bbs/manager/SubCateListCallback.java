/*
 * Handles the sub-category list reply for a CateManager. The body is decoded as SubCateBean
 * through SubCateTypeToken, and its data list goes to setSubCateList. cateCompletedListener then
 * receives onCompleted with a null code and message. Any exception logs the request URL and sends
 * the reply to handleResponse without notifying the listener; HTTP failures go to the listener's
 * onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.SubCateBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

class SubCateListCallback extends ApiRequestCallBack<String> {
    final CateManager manager;

    SubCateListCallback(CateManager manager, Context context, String tag) {
        super(context, tag);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        super.onSuccess(response);

        try {
            // A null response skips storing, but the listener below is still notified.
            if (response != null) {
                List<SubCateBean.SubCate> data = ((SubCateBean) JsonUtils.fromJson(
                        response.result, (new SubCateTypeToken(this)).getType())).data;


                manager.setSubCateList(data);
            }

            if (manager.cateCompletedListener != null) {
                manager.cateCompletedListener.onCompleted((String) null, (String) null);
            }
        } catch (Exception e) {
            // The URL is logged before handleResponse so the failing request is identifiable even
            // if that handler logs nothing.
            LemeLog.printE("CateManager", this.getRequestUrl());
            manager.handleResponse(response, this.getRequestUrl());
            LemeLog.printE("CateManager", "SubCateListCallBack error!", e);
        }

    }

    @Override
    public void onFailure(HttpException e, String msg) {
        super.onFailure(e, msg);
        if (manager.cateCompletedListener != null) {
            manager.cateCompletedListener.onFailure(e, msg);
        }

    }
}
