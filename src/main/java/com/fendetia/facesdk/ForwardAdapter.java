/*
 * Hands a status failure code unchanged to an optional ErrorCodeCallback. A null callback turns
 * the call into a no-op.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.StatusFailureCallback;

final class ForwardAdapter implements StatusFailureCallback {
    final ErrorCodeCallback errorCallback;

    ForwardAdapter(ErrorCodeCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(int i) {
        if (this.errorCallback != null) {
            this.errorCallback.onError(i);
        }
    }
}
