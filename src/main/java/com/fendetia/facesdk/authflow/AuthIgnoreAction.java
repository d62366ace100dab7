/*
 * Failure handler for the token request made by RetryAuthAction; the failure is dropped and no
 * state changes.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.DismissCallback;

class AuthIgnoreAction implements DismissCallback {
    final RetryAuthAction parent;

    AuthIgnoreAction(RetryAuthAction parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure() {
        // Nothing to do
    }
}
