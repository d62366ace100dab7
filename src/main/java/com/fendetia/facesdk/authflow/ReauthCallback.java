package com.fendetia.facesdk.authflow;

import com.fendetia.facesdk.RequestParamsBuilder;

/**
 * Refreshes the app token before repeating the login; cancel does nothing.
 */
class ReauthCallback implements AuthCallback {
    final UnfreezeErrorListener listener;

    ReauthCallback(UnfreezeErrorListener l) {
        this.listener = l;
    }

    @Override
    public void onConfirm() {
        this.listener.flow.facade.showToast("");
        RequestParamsBuilder.requestAppToken(this.listener.flow.activity, new ReauthTokenListener(this), new ReauthTokenFailListener(this));
    }

    @Override
    public void onCancel() {
    }
}
