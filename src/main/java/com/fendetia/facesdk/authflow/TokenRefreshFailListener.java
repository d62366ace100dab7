/*
 * Failure side of the token refresh started by TokenRefreshAction; its onFailure body is empty, so
 * nothing follows.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.DismissCallback;

class TokenRefreshFailListener implements DismissCallback {
    final TokenRefreshAction handler;

    TokenRefreshFailListener(TokenRefreshAction h) {
        this.handler = h;
    }

    @Override
    public void onFailure() {
    }
}
