/*
 * Parses an identity reply into Identity and, when its data is present, stores it with the
 * manager's setIdentity. It then signals identityListener.onTaskFinished. Exceptions go to
 * handleResponse with the request URL and are logged. Transport failures reach the listener's
 * onFailure.
 */
package com.letv.bbs.manager;

import android.content.Context;

import com.letv.bbs.bean.Identity;
import com.letv.bbs.net.ApiRequestCallBack;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class UserInfoCallBack extends ApiRequestCallBack<String> {
    final UserInfoManager manager;

    UserInfoCallBack(UserInfoManager manager, Context context, String url) {
        super(context, url);
        this.manager = manager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        super.onSuccess(responseInfo);
        try {
            // The response is not null-checked here; a null response throws and ends in the catch
            // block.
            final Identity identity = (Identity) JsonUtils.fromJson(responseInfo.result,
                    new IdentityTypeToken(this).getType());
            // When the data is null, nothing is stored and the listener is not notified at all.
            if (identity.getData() != null) {
                manager.setIdentity(identity.getData());
                if (manager.identityListener != null) {
                    manager.identityListener.onTaskFinished();
                }
            }
        } catch (Exception e) {
            manager.handleResponse(responseInfo, getRequestUrl());
            LemeLog.printE("UserInfoManager", "AuthenticationCallBack error!", e);
        }
    }

    @Override
    public void onFailure(HttpException e, String s) {
        super.onFailure(e, s);
        if (manager.identityListener != null) {
            manager.identityListener.onFailure(e, s);
        }
    }

}
