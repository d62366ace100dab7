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
    final boolean isJoin;

    JoinOrOutCallBack(CateManager manager, Context context, String url, boolean join) {
        super(context, url);
        this.manager = manager;
        isJoin = join;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        // data stays null when the result is null, so the membernum read below throws and the code
        // falls into the catch block.
        JoinOrOutBean.JoinOrOut data = null;
        super.onSuccess(result);
        try {
            if (result != null) {
                final JoinOrOutBean joinOrOutBean = (JoinOrOutBean) JsonUtils.fromJson(result.result,
                        new JoinOrOutTypeToken(this).getType());
                data = joinOrOutBean.data;
            }
            if (manager.joinCheckListener != null) {
                if (isJoin) {
                    // Only membernum is passed on; the two leading arguments are always null.
                    manager.joinCheckListener.isAllowedFor(null, null, data.membernum);
                } else {
                    manager.joinCheckListener.canPerform(null, null, data.membernum);
                }
            }
        } catch (Exception e) {
            // Unlike the other callbacks here, a parse error also reaches the listener, through
            // onError with the request URL.
            if (manager.joinCheckListener != null) {
                manager.joinCheckListener.isAllowed(getRequestUrl());
            }
            manager.handleResponse(result, getRequestUrl());
            LemeLog.printE("CateManager", "JoinOrOutCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.joinCheckListener != null) {
            manager.joinCheckListener.onFailure(error, msg);
        }
    }
}
