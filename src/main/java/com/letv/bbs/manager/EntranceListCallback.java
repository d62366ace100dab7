/*
 * Parses the entrance-list reply as UserInfoBean, stores it in UserInfoManager and tells
 * userInfoListener that the task finished. A reply without data leaves the stored info unchanged
 * and sends no notice. Errors from parsing or from the listener pass the raw reply and the request
 * URL to handleResponse. Network failures reach the listener's onFailure after the base class has
 * handled them.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.UserInfoBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class EntranceListCallback extends ApiRequestCallBack<String> {
    final UserInfoManager manager;

    EntranceListCallback(UserInfoManager manager, Context context, String callBackName) {
        super(context, callBackName);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        super.onSuccess(result);
        try {
            UserInfoBean userInfoBean = JsonUtils.fromJson(result.result,
                    new UserInfoTypeToken(this).getType());

            if (userInfoBean.data != null) {

                manager.setUserInfo(userInfoBean);
                if (manager.userInfoListener != null) {
                    manager.userInfoListener.onTaskFinished();
                }
            }
        } catch (Exception e) {
            manager.handleResponse(result, getRequestUrl());
            LemeLog.printE("UserInfoManager", "EntranceListCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.userInfoListener != null) {
            manager.userInfoListener.onFailure(error, msg);
        }
    }
}
