package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.RequestParamsBuilder;

/**
 * onConfirm: fetches the app token, then resends the phone request.
 * onCancel: no-op.
 */
class LoginFallbackAction implements AuthCallback {
    /**
     * Failure handler that holds the token and flow for the resend.
     */
    final ResultHandler handler;

    LoginFallbackAction(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        // Success resends the phone request; failure does nothing, leaving the flow idle.
        RequestParamsBuilder.requestAppToken(handler.flow.activity, new AppTokenCallback(this), new NoopCallback(this));
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
