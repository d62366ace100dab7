/*
 * Confirm handler for the network dialog shown on error 1006 in ResponseCodeHandler: it requests a
 * new app token, and on success the original auth-state request is resent; cancel does nothing.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.RequestParamsBuilder;

class TokenRefreshAction implements AuthCallback {
    final ResponseCodeHandler handler;

    TokenRefreshAction(ResponseCodeHandler h) {
        this.handler = h;
    }

    @Override
    public void onConfirm() {
        RequestParamsBuilder.requestAppToken(this.handler.flow.activity, new TokenRefreshSuccessListener(this), new TokenRefreshFailListener(this));
    }

    @Override
    public void onCancel() {
    }
}
