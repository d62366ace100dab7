/*
 * Reports a failed login request as the plain integer 1000 to the failure callback, when one is
 * set, rather than as a JSON object.
 */
package com.fendetia.facesdk.api;

class LoginErrorCallback implements ErrorCallback {
    final LoginRequestOwner owner;
    final LoginRequestFailureCallback failureCallback;

    LoginErrorCallback(LoginRequestOwner owner, LoginRequestFailureCallback failureCallback) {
        this.owner = owner;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onError() {
        if (failureCallback != null) {
            failureCallback.onError(1000);
        }
    }
}
