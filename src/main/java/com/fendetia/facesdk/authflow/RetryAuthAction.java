/*
 * Retry handler offered for error 1006: on confirm it requests a fresh app token and continues in
 * AuthOkCallback or AuthIgnoreAction; cancel does nothing.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.RequestParamsBuilder;

class RetryAuthAction implements AuthCallback {
    final VerifyResultCallback parent;

    RetryAuthAction(VerifyResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        RequestParamsBuilder.requestAppToken(parent.host.activity, new AuthOkCallback(this),
                new AuthIgnoreAction(this));
    }

    @Override
    public void onCancel() {
        // Nothing to do
    }
}
