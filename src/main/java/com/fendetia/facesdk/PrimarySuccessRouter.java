/*
 * Routes a UID success code. Only 200 moves on: to the success callback when present, otherwise as
 * error 1000 to the error callback. Other codes, or two absent callbacks, are silently dropped.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.UidSuccessCallback;

final class PrimarySuccessRouter implements UidSuccessCallback {
    final SuccessCodeCallback successCallback;
    final ErrorCodeCallback errorCallback;

    PrimarySuccessRouter(SuccessCodeCallback successCallback, ErrorCodeCallback errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSuccess(int i) {
        if (i == 200) {
            if (this.successCallback != null) {
                this.successCallback.onSuccess(i);
            } else if (this.errorCallback != null) {
                this.errorCallback.onError(1000);
            }
        }
    }
}
