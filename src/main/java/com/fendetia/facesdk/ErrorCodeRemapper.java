/*
 * Forwards a login-request failure code to an optional ErrorCodeCallback, translating 1016 into
 * 117 on the way. Every other code passes unchanged, and a null target drops the code.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.LoginRequestFailureCallback;

final class ErrorCodeRemapper implements LoginRequestFailureCallback {
    final ErrorCodeCallback errorCallback;

    ErrorCodeRemapper(ErrorCodeCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(int i) {
        if (this.errorCallback != null) {
            // 1016 is reported to the caller as 117
            if (i == 1016) {
                this.errorCallback.onError(117);
            } else {
                this.errorCallback.onError(i);
            }
        }
    }
}
