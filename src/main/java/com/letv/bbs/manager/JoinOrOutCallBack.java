/*
 * Handles the reply to a join or leave request. The text is parsed into JoinOrOutBean through
 * JoinOrOutTypeToken, and the member count is reported to the JoinCheckListener that was captured
 * from the manager when the callback was built. The isJoin flag picks isAllowedFor or canPerform.
 * On an exception, the same listener gets isAllowed with the request URL before handleResponse
 * runs and the error is logged.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.JoinOrOutBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

//加入圈子 退出圈子
class JoinOrOutCallBack extends ApiRequestCallBack<String> {
    final CateManager manager;
    /**
     * Fixed per request: true reports through isAllowedFor, false through canPerform.
     */
    final boolean isJoin;
    // The listener set for this request, so a later request's listener does not take its reply.
    final JoinCheckListener listener;

    JoinOrOutCallBack(CateManager manager, Context context, String url, boolean join) {
        super(context, url);
        this.manager = manager;
        isJoin = join;
        // The capture must happen here, before the request is sent, since the manager's field may
        // be replaced while the reply is in flight.
        listener = manager.joinCheckListener;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        JoinOrOutBean.JoinOrOut data = null;
        super.onSuccess(result);
        try {
            // With a null response data stays null, so data.membernum throws when a listener
            // exists and the catch branch reports isAllowed instead.
            if (result != null) {
                final JoinOrOutBean joinOrOutBean = (JoinOrOutBean) JsonUtils.fromJson(result.result,
                        new JoinOrOutTypeToken(this).getType());
                data = joinOrOutBean.data;
            }
            if (listener != null) {
                if (isJoin) {
                    // For example, a join reply carrying membernum 8 calls isAllowedFor(null,
                    // null, 8) on the captured listener.
                    listener.isAllowedFor(null, null, data.membernum);
                } else {
                    listener.canPerform(null, null, data.membernum);
                }
            }
        } catch (Exception e) {
            // The captured listener also receives the error path, so the URL goes to the caller
            // that started this request.
            if (listener != null) {
                listener.isAllowed(getRequestUrl());
            }
            manager.handleResponse(result, getRequestUrl());
            LemeLog.printE("CateManager", "JoinOrOutCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (listener != null) {
            listener.onFailure(error, msg);
        }
    }
}
