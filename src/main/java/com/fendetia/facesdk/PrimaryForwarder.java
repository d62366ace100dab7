/*
 * Passes a UID authentication success code unchanged to an optional SuccessCodeCallback. Any value
 * is forwarded; a null target does nothing.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.UidAuthSuccessCallback;

final class PrimaryForwarder implements UidAuthSuccessCallback {
    final SuccessCodeCallback successCallback;

    PrimaryForwarder(SuccessCodeCallback successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void onSuccess(int i) {
        if (this.successCallback != null) {
            this.successCallback.onSuccess(i);
        }
    }
}
