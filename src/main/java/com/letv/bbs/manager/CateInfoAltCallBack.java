/*
 * Request callback for a category's detail. On success the JSON is read into CateInfoBean using
 * CateInfoDataTypeToken, and its data is handed to the manager's cateInfoAltListener. On failure
 * the listener receives the error. A parse error goes to the manager's handleResponse with the
 * request url and is logged, and the listener is not called.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.CateInfoBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Parses the category detail and passes it straight to the listener; nothing is stored on the
 * manager.
 */
class CateInfoAltCallBack extends ApiRequestCallBack<String> {
    final CateManager manager;

    CateInfoAltCallBack(CateManager manager, Context context, String url) {
        super(context, url);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        CateInfoBean.CateInfo data = null;
        // The base class sees the answer first, before any parsing.
        super.onSuccess(result);
        try {
            // When the result is null, the listener gets null data rather than a failure.
            if (result != null) {
                final CateInfoBean cateTypeBean = (CateInfoBean) JsonUtils.fromJson(result.result,
                        new CateInfoDataTypeToken(this).getType());
                data = cateTypeBean.data;
            }
            if (manager.cateInfoAltListener != null) {
                // The first two arguments are always null here; only the third carries the parsed
                // detail.
                manager.cateInfoAltListener.onCateInfo(null, null, data);
            }
        } catch (Exception e) {
            manager.handleResponse(result, getRequestUrl());
            LemeLog.printE("CateManager", "CateInfoCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.cateInfoAltListener != null) {
            manager.cateInfoAltListener.onFailure(error, msg);
        }
    }
}
