/*
 * Passes a user-info failure code unchanged to an optional ErrorCodeCallback. Without a callback,
 * the code is discarded.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.UserInfoFailureCallback;

final class StatusForwarder implements UserInfoFailureCallback {
    final ErrorCodeCallback errorCallback;

    StatusForwarder(ErrorCodeCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(int i) {
        if (this.errorCallback != null) {
            this.errorCallback.onError(i);
        }
    }
}
