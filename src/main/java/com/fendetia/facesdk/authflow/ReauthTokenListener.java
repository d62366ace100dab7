/*
 * After a token refresh it loads app_token from UserInfoStore into UserSession instead of using
 * the passed token, then calls login again with the phone kept by ErrorCodeListener2.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.ConfirmCallback;
import com.fendetia.facesdk.common.UserSession;
import com.fendetia.facesdk.common.UserInfoStore;

class ReauthTokenListener implements ConfirmCallback {
    final ReauthCallback callback;

    ReauthTokenListener(ReauthCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onSuccess(String token) {
        UserSession.getInstance().appToken = UserInfoStore.getString(this.callback.listener.flow.activity, "app_token");
        this.callback.listener.flow.login(this.callback.listener.phone);
    }
}
