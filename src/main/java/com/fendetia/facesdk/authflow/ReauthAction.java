/*
 * Confirm handler of the rebind network-error dialog: it shows an empty toast and requests a new
 * app token, and ReauthSuccessListener then restarts the bind; cancel does nothing.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.RequestParamsBuilder;

class ReauthAction implements AuthCallback {
    final ErrorCodeListener listener;

    ReauthAction(ErrorCodeListener l) {
        this.listener = l;
    }

    @Override
    public void onConfirm() {
        this.listener.flow.facade.showToast("");
        RequestParamsBuilder.requestAppToken(this.listener.flow.activity, new ReauthSuccessListener(this), new ReauthFailListener(this));
    }

    @Override
    public void onCancel() {
    }
}
