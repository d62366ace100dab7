/*
 * Completes the confirm-then-retry path started by ConfirmAction: when the app token request
 * succeeds, the stored app_token value is loaded into the session and the bind request is sent
 * again for the entered phone.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.ConfirmCallback;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.common.UserSession;

class AppTokenCallback2 implements ConfirmCallback {
    final ConfirmAction parent;

    AppTokenCallback2(ConfirmAction parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String token) {
        UserSession.getInstance().appToken =
                UserInfoStore.getString(parent.parent.flow.activity, "app_token");
        parent.parent.flow.requestBind(parent.parent.inputPhone);
    }
}
