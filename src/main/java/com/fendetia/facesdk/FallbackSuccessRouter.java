/*
 * Routes a user-info success code. Only 200 continues: it goes to the success callback if one is
 * set, or else becomes error 1000 on the error callback. Any other code, or two null targets, is
 * dropped silently.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.UserInfoSuccessCallback;

final class FallbackSuccessRouter implements UserInfoSuccessCallback {
    final SuccessCodeCallback successCallback;
    final ErrorCodeCallback errorCallback;

    FallbackSuccessRouter(SuccessCodeCallback successCallback, ErrorCodeCallback errorCallback) {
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
