/*
 * Handles the reply to a join or leave request. The reply is parsed into JoinOrOutBean, and its
 * member count is reported to the manager's groupJoinCheckListener. The isJoin flag, fixed at
 * construction, picks the listener method. If anything throws, the listener's isAllowed gets the
 * request URL, then handleResponse runs and the error is logged. Transport failures go to
 * onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.JoinOrOutBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class JoinOrOutAltCallBack extends ApiRequestCallBack<String> {
    final CateManager manager;
    /**
     * True selects isAllowedFor on success, false selects canPerform; both receive the same
     * membernum value.
     */
    final boolean isJoin;

    JoinOrOutAltCallBack(CateManager manager, Context context, String url, boolean join) {
        super(context, url);
        this.manager = manager;
        isJoin = join;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        JoinOrOutBean.JoinOrOut data = null;
        super.onSuccess(result);
        try {
            if (result != null) {
                // If the response is null, data stays null and reading data.membernum below
                // throws, which routes to the catch block's isAllowed call.
                final JoinOrOutBean cateTypeBean = (JoinOrOutBean) JsonUtils.fromJson(result.result,
                        new JoinOrOutAltTypeToken(this).getType());
                data = cateTypeBean.data;
            }
            if (manager.groupJoinCheckListener != null) {
                if (isJoin) {
                    // For example, a join reply whose data carries membernum 12 results in
                    // isAllowedFor(null, null, 12).
                    manager.groupJoinCheckListener.isAllowedFor(null, null, data.membernum);
                } else {
                    manager.groupJoinCheckListener.canPerform(null, null, data.membernum);
                }
            }
        } catch (Exception e) {
            // The listener is read from the manager at reply time, so it is whichever one was set
            // most recently.
            if (manager.groupJoinCheckListener != null) {
                manager.groupJoinCheckListener.isAllowed(getRequestUrl());
            }
            manager.handleResponse(result, getRequestUrl());
            LemeLog.printE("CateManager", "JoinOrOutCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.groupJoinCheckListener != null) {
            manager.groupJoinCheckListener.onFailure(error, msg);
        }
    }
}
