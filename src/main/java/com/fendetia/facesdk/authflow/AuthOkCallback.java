/*
 * Success handler for the token request made by RetryAuthAction: it loads the stored app_token
 * value into the session, then resends the code using the phone and token kept by the failed
 * request's callback.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.ConfirmCallback;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.common.UserSession;

class AuthOkCallback implements ConfirmCallback {
    final RetryAuthAction parent;

    AuthOkCallback(RetryAuthAction parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String token) {
        UserSession.getInstance().appToken =
                UserInfoStore.getString(parent.parent.host.activity, "app_token");
        parent.parent.host.sendCode(parent.parent.phone, parent.parent.token);
    }
}
