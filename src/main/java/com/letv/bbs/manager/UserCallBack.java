/*
 * Parses a user reply into a UserBean through UserTypeToken and passes it to the listener that
 * UserManager holds. The listener is read from the manager when the reply arrives, as set through
 * setListener. Exceptions go to the manager's handleResponse with the request URL and are logged
 * under the UserManager tag. Transport failures go to the listener's onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.UserBean;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class UserCallBack extends ApiRequestCallBack<String> {
    final UserManager manager;

    UserCallBack(UserManager manager, Context context, String url) {
        super(context, url);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> result) {
        super.onSuccess(result);
        // Stays null when the response is null, and onUserLoaded then receives null.
        UserBean userBean = null;
        try {
            if (result != null) {
                userBean = (UserBean) JsonUtils.fromJson(result.result, new UserTypeToken(this).getType());
            }
            if (manager.listener != null) {
                manager.listener.onUserLoaded(userBean);
            }
        } catch (Exception e) {
            // An exception thrown inside onUserLoaded also lands here and is handled as a response
            // error.
            manager.handleResponse(result, getRequestUrl());
            LemeLog.printE("UserManager", "UserCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if (manager.listener != null) {
            manager.listener.onFailure(error, msg);
        }
    }
}
