/*
 * Forwards a status success code unchanged to an optional SuccessCodeCallback. The code is not
 * checked, and a null target ignores it.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.StatusSuccessCallback;

final class PrimaryAdapter implements StatusSuccessCallback {
    final SuccessCodeCallback successCallback;

    PrimaryAdapter(SuccessCodeCallback successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void onSuccess(int i) {
        if (this.successCallback != null) {
            this.successCallback.onSuccess(i);
        }
    }
}
