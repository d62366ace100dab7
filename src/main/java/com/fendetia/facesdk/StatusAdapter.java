/*
 * Relays a category-list failure code as-is to an optional ErrorCodeCallback. A null target leaves
 * the call without effect.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.CateListFailureListener;

final class StatusAdapter implements CateListFailureListener {
    final ErrorCodeCallback errorCallback;

    StatusAdapter(ErrorCodeCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(int i) {
        if (this.errorCallback != null) {
            this.errorCallback.onError(i);
        }
    }
}
