/*
 * Relays a result failure code unchanged to an optional ErrorCodeCallback. When no callback was
 * given, the code is dropped.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.ResultFailureCallback;

final class ErrorForwarder implements ResultFailureCallback {
    final ErrorCodeCallback errorCallback;

    ErrorForwarder(ErrorCodeCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(int i) {
        if (this.errorCallback != null) {
            this.errorCallback.onError(i);
        }
    }
}
