/*
 * Reports a failed check request as the plain integer 1000 to the failure callback, when one is
 * set, rather than as a JSON object.
 */
package com.fendetia.facesdk.api;

class CheckErrorCallback implements ErrorCallback {
    final CheckRequestOwner owner;
    final CheckRequestFailureCallback failureCallback;

    CheckErrorCallback(CheckRequestOwner owner, CheckRequestFailureCallback failureCallback) {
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
