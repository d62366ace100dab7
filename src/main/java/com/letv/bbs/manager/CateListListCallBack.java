/*
 * Request callback for the category list. It parses the JSON into CateListBean using
 * CateListTypeToken, stores the data on CateManager through setCateListList, and then calls
 * cateActionListener. A failure reaches the listener's onFailure. A parse or storage error goes to
 * handleResponse with the request url and is logged, and the listener is not called.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.CateListBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Stores the parsed category list on the manager, then signals the list listener with two null
 * arguments.
 */
class CateListListCallBack extends ApiRequestCallBack<String> {
    final CateManager manager;

    CateListListCallBack(CateManager manager, Context context, String url) {
        super(context, url);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        // Called before parsing, so the base class runs for every answer, even one that later
        // fails to parse.
        super.onSuccess(result);
        try {
            // When the result is null, nothing is stored, but the listener is still told of
            // success.
            if (result != null) {
                final CateListBean cateListBean = (CateListBean) JsonUtils.fromJson(result.result,
                        new CateListTypeToken(this).getType());
                // A null bean throws here, so the listener is not called and the catch block runs.
                manager.setCateListList(cateListBean.data);
            }

            if (manager.cateActionListener != null) {
                manager.cateActionListener.onAction((String) null, (String) null);
            }
        } catch (Exception e) {
            manager.handleResponse(result, getRequestUrl());
            LemeLog.printE("CateManager", "CateListListCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.cateActionListener != null) {
            manager.cateActionListener.onFailure(error, msg);
        }
    }
}
