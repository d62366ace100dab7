/*
 * Failure handler for RetryLoginAction's token request; the failure is dropped and nothing
 * changes.
 */
package com.fendetia.facesdk.login;

import com.fendetia.facesdk.DismissCallback;

class EmptyErrorCallback implements DismissCallback {
    final RetryLoginAction parent;

    EmptyErrorCallback(RetryLoginAction parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure() {
        // Nothing to do
    }
}
