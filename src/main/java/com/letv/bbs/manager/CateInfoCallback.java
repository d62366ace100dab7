/*
 * Parses a category-info reply into CateInfo and passes it to the CateManager's cateInfoListener,
 * with null for the first two arguments. A null reply still notifies the listener, with a null
 * CateInfo. Any exception, whether from parsing or from the listener, hands the raw reply and the
 * request URL to handleResponse instead. Network failures reach the listener's onFailure after the
 * base class has handled them.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.CateInfoBean;
import com.letv.bbs.bean.CateInfoBean.CateInfo;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class CateInfoCallback extends ApiRequestCallBack<String> {
    final CateManager manager;

    CateInfoCallback(CateManager manager, Context context, String callBackName) {
        super(context, callBackName);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        super.onSuccess(result);
        CateInfo cateInfo = null;

        try {
            if (result != null) {
                CateInfoBean topicTypeBean = JsonUtils.fromJson(result.result,
                        new CateInfoBeanTypeToken(this).getType());
                cateInfo = topicTypeBean.data;
            }
            if (manager.cateInfoListener != null) {
                manager.cateInfoListener.onCateInfo(null, null, cateInfo);
            }
        } catch (Exception e) {
            manager.handleResponse(result, getRequestUrl());
            LemeLog.printE("CateManager", "CateInfoCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.cateInfoListener != null) {
            manager.cateInfoListener.onFailure(error, msg);
        }
    }
}
