package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.FailureCallback;

/**
 * Token refresh failure is ignored; the flow stays where it is.
 */
class TokenRefreshFailListener implements FailureCallback {
    final TokenRefreshAction handler;

    TokenRefreshFailListener(TokenRefreshAction h) {
        this.handler = h;
    }

    @Override
    public void onFailure() {
    }
}
