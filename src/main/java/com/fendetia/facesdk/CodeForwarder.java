/*
 * Passes a failure code from UID authentication unchanged to an optional ErrorCodeCallback. A null
 * target makes the call do nothing.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.UidAuthFailureCallback;

final class CodeForwarder implements UidAuthFailureCallback {
    final ErrorCodeCallback errorCallback;

    CodeForwarder(ErrorCodeCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(int i) {
        if (this.errorCallback != null) {
            this.errorCallback.onError(i);
        }
    }
}
