/*
 * Reports a failed uid request as the plain integer 1000 to the failure callback, when one is set,
 * rather than as a JSON object.
 */
package com.fendetia.facesdk.api;

class PhotoErrorCallback implements ErrorCallback {
    final UidRequestOwner owner;
    final UidRequestFailureCallback failureCallback;

    PhotoErrorCallback(UidRequestOwner owner, UidRequestFailureCallback failureCallback) {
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
