package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.DismissCallback;

/**
 * Failure callback of the app token request — no-op.
 */
class NoopCallback implements DismissCallback {
    /**
     * Kept for symmetry with AppTokenCallback; not read.
     */
    final LoginFallbackAction handler;

    NoopCallback(LoginFallbackAction handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure() {
        // no-op
    }
}
