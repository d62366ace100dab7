/*
 * Retry or back choice after the app token request fails. Confirm fetches the token again through
 * checkToken; back only records step 304.
 */
package com.fendetia.facesdk.login;

class ReloadActionCallback implements ActionCallback {

    final FailureCallback callback;

    ReloadActionCallback(FailureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        this.callback.outer.checkToken();
    }

    @Override
    public void onCancel() {
        this.callback.outer.tracker.addStep("304");
    }
}
