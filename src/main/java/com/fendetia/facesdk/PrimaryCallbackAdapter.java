/*
 * Passes a category-list success code straight to an optional SuccessCodeCallback. Every value is
 * forwarded, and nothing happens when the callback is null.
 */
package com.fendetia.facesdk;

import com.fendetia.facesdk.api.CateListListener;

final class PrimaryCallbackAdapter implements CateListListener {
    final SuccessCodeCallback successCallback;

    PrimaryCallbackAdapter(SuccessCodeCallback successCallback) {
        this.successCallback = successCallback;
    }

    @Override
    public void onSuccess(int i) {
        if (this.successCallback != null) {
            this.successCallback.onSuccess(i);
        }
    }
}
