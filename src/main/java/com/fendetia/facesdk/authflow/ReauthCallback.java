/*
 * Confirm handler of the bind flow's network-error dialog: it requests a new app token, and on
 * success ReauthTokenListener repeats the login for the stored phone; cancel does nothing.
 */
package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.RequestParamsBuilder;

class ReauthCallback implements AuthCallback {
    final ErrorCodeListener2 listener;

    ReauthCallback(ErrorCodeListener2 l) {
        this.listener = l;
    }

    @Override
    public void onConfirm() {
        this.listener.flow.facade.showToast("");
        RequestParamsBuilder.requestAppToken(this.listener.flow.activity, new ReauthTokenListener(this), new ReauthFailListener2(this));
    }

    @Override
    public void onCancel() {
    }
}
