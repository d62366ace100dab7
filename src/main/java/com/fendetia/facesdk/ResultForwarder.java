/*
 * Forwards a UID failure code unchanged to an optional ErrorCodeCallback. The code is ignored when
 * that callback is null.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.UidFailureCallback;

final class ResultForwarder implements UidFailureCallback {
    final ErrorCodeCallback errorCallback;

    ResultForwarder(ErrorCodeCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(int i) {
        if (this.errorCallback != null) {
            this.errorCallback.onError(i);
        }
    }
}
