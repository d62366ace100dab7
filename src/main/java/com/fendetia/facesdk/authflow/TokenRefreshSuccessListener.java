/*
 * When an app token has been refreshed, it copies app_token from UserInfoStore into UserSession.
 * It then resends requestAuthState with the phone and input of the originating ResponseCodeHandler
 * and shows an empty toast; the token argument itself is not used.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.ConfirmCallback;
import com.fendetia.facesdk.common.UserSession;
import com.fendetia.facesdk.common.UserInfoStore;

class TokenRefreshSuccessListener implements ConfirmCallback {
    final TokenRefreshAction handler;

    TokenRefreshSuccessListener(TokenRefreshAction h) {
        this.handler = h;
    }

    @Override
    public void onSuccess(String token) {
        UserSession.getInstance().appToken = UserInfoStore.getString(this.handler.handler.flow.activity, "app_token");
        this.handler.handler.flow.requestAuthState(this.handler.handler.phone, this.handler.handler.input);
        this.handler.handler.flow.facade.showToast("");
    }
}
