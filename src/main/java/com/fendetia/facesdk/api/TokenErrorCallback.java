/*
 * Reports a failed token request as the plain integer 1000 to the failure callback, when one is
 * set, rather than as a JSON object.
 */
package com.fendetia.facesdk.api;

class TokenErrorCallback implements ErrorCallback {
    final TokenRequestOwner owner;
    final TokenFailureCallback failureCallback;

    TokenErrorCallback(TokenRequestOwner owner, TokenFailureCallback failureCallback) {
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
