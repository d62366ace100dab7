/*
 * Handles a successful send-code request. It disables the send-code control in the registration
 * view, records step 106 and calls the view's onBack.
 */
package com.fendetia.facesdk.login;

class StartCallback implements com.fendetia.facesdk.api.UidRequestSuccessCallback {

    final LoginPresenter outer;

    StartCallback(LoginPresenter presenter) {
        this.outer = presenter;
    }

    @Override
    public void onSuccess(int code) {
        this.outer.view.getRegistView().disableSendCode();
        this.outer.tracker.addStep("106");
        this.outer.view.onBack();
    }
}
