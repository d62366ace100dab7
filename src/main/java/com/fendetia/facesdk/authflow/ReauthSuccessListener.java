/*
 * Once a new app token arrives, it copies the stored app_token into UserSession without using the
 * token argument, then restarts the rebind flow with startBind.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.ConfirmCallback;
import com.fendetia.facesdk.common.UserSession;
import com.fendetia.facesdk.common.UserInfoStore;

class ReauthSuccessListener implements ConfirmCallback {
    final ReauthAction action;

    ReauthSuccessListener(ReauthAction a) {
        this.action = a;
    }

    @Override
    public void onSuccess(String token) {
        UserSession.getInstance().appToken = UserInfoStore.getString(this.action.listener.flow.activity, "app_token");
        this.action.listener.flow.startBind();
    }
}
