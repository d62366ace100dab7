/*
 * Decodes a praise-info response through LoveMoreTypeToken. It passes the praises value to
 * PraiseHelper's loveMoreListener.shouldHandle, with null for the first two arguments. Nothing is
 * stored in the manager, and failures are forwarded to the same listener's onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.PraiseOrUnPraiseInfoBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class LoveMoreCallBack extends ApiRequestCallBack<String> {
    final PraiseHelper manager;
    LoveMoreCallBack(PraiseHelper threadActionManager, Context context,
                           String tag) {
        super(context, tag);
        manager = threadActionManager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            PraiseOrUnPraiseInfoBean.PraiseOrUnPraiseInfo info = null;
            if (responseInfo != null) {
                PraiseOrUnPraiseInfoBean infoBean = (PraiseOrUnPraiseInfoBean) JsonUtils.fromJson(responseInfo.result,
                        new LoveMoreTypeToken(LoveMoreCallBack.this).getType());
                info = infoBean.data;
            }
            if (manager.loveMoreListener != null) {
                // Only the praises field of the decoded data is used. The other two arguments
                // receive null.
                manager.loveMoreListener.shouldHandle(null, null, info.praises);
            }
        } catch (Exception e) {
            // A null decoded bean or an exception from the listener ends here, and the response
            // goes to handleResponse.
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("ThreadManager", "LoveMoreCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        super.onFailure(httpException, s);
        if (manager.loveMoreListener != null) {
            manager.loveMoreListener.onFailure(httpException, s);
        }
    }
}
