/*
 * Decodes a praise or unpraise response into PraiseOrUnPraiseInfoBean and reports the praise count
 * to PraiseHelper's praiseListener. The praise flag set at construction picks the method: true
 * calls onPraised and false calls onUnpraised, both with null tid and pid. Failures reach
 * praiseListener.onFailure whatever the flag is.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.PraiseOrUnPraiseInfoBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class PraiseCallBack extends ApiRequestCallBack<String> {
    final boolean praise;
    final PraiseHelper manager;
    PraiseCallBack(PraiseHelper threadActionManager, Context context,
                           String tag, boolean praise) {
        super(context, tag);
        manager = threadActionManager;
        this.praise = praise;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            PraiseOrUnPraiseInfoBean.PraiseOrUnPraiseInfo info = null;
            if (responseInfo != null) {
                PraiseOrUnPraiseInfoBean infoBean = (PraiseOrUnPraiseInfoBean) JsonUtils.fromJson(responseInfo.result,
                        new PraiseInfoTypeToken(PraiseCallBack.this).getType());
                info = infoBean.data;
            }

            if (manager.praiseListener != null) {
                // The boolean returned by either listener method is not used here.
                if (praise) {
                    manager.praiseListener.onPraised(null, null, info.praises);
                } else {
                    manager.praiseListener.onUnpraised(null, null, info.praises);
                }
            }
        } catch (Exception e) {
            // Parse failures and listener exceptions are handed to handleResponse with the request
            // URL.
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("ThreadManager", "PraiseOrUnPraiseCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException httpException, String s) {
        super.onFailure(httpException, s);
        if (manager.praiseListener != null) {
            manager.praiseListener.onFailure(httpException, s);
        }
    }
}
