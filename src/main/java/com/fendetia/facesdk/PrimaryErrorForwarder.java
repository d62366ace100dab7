/*
 * Relays a result success code as-is to an optional SuccessCodeCallback. Nothing is remapped, and
 * a missing callback leaves the code unhandled without error.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.ResultSuccessCallback;

final class PrimaryErrorForwarder implements ResultSuccessCallback {
    final SuccessCodeCallback successCallback;

    PrimaryErrorForwarder(SuccessCodeCallback successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void onSuccess(int i) {
        if (this.successCallback != null) {
            this.successCallback.onSuccess(i);
        }
    }
}
