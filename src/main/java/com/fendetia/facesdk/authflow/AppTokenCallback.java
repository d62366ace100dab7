package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.ConfirmCallback;
import com.fendetia.facesdk.common.UserSession;
import com.fendetia.facesdk.common.UserInfoStore;

/**
 * Called when the app token is fetched.
 * Resends the phone request with the token or with the phone.
 */
class AppTokenCallback implements ConfirmCallback {
    /**
     * Its handler field leads to the ResultHandler with token and flow.
     */
    final LoginFallbackAction handler;

    AppTokenCallback(LoginFallbackAction handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(String appToken) {
        // The fetched appToken argument is not used in either branch.
        if (handler.handler.token != null) {
            // Token-based: skip phone
            handler.handler.flow.sendCode(null, handler.handler.token);
        } else {
            // Phone-based: use stored app token, send with phone
            UserSession.getInstance().appToken = UserInfoStore.getString(
                    handler.handler.flow.activity,
                    "app_token");
            handler.handler.flow.sendCode(handler.handler.flow.phone, null);
        }
    }
}
