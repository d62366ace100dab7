/*
 * Handles the category-list reply for a CateManager. The body is decoded as CateBean through
 * CateTypeToken, and its data list is stored with setCateList. cateOperationListener is then told,
 * with a null code and message. Any exception, including one from a null decode, sends the reply
 * to the manager's handleResponse instead. HTTP failures go to the same listener's onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.CateBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.List;

class CateListCallback extends ApiRequestCallBack<String> {
    final CateManager manager;

    CateListCallback(CateManager manager, Context context, String tag) {
        super(context, tag);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        super.onSuccess(response);

        try {
            // A null response skips storing but still notifies the listener below.
            if (response != null) {
                List<CateBean.Cate> data = ((CateBean) JsonUtils.fromJson(response.result, (new CateTypeToken(this)).getType())).data;

                manager.setCateList(data);
            }

            if (manager.cateOperationListener != null) {
                manager.cateOperationListener.onOperation((String) null, (String) null);
            }
        } catch (Exception e) {
            // On this path the listener gets no onOperation call, unless the listener itself was
            // what threw.
            manager.handleResponse(response, this.getRequestUrl());
            LemeLog.printE("CateManager", "CateListCallBack error!", e);
        }

    }

    @Override
    public void onFailure(HttpException e, String msg) {
        super.onFailure(e, msg);
        if (manager.cateOperationListener != null) {
            manager.cateOperationListener.onFailure(e, msg);
        }

    }

}
