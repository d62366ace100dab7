/*
 * Answers the rebind network-error dialog for unknown error codes: confirm records step 303, shows
 * an empty toast and calls startBind again, while cancel records step 304 and stops there.
 */
package com.fendetia.facesdk.authflow;

class ReloginCallback implements AuthCallback {
    final ErrorCodeListener listener;

    ReloginCallback(ErrorCodeListener l) {
        this.listener = l;
    }

    @Override
    public void onConfirm() {
        this.listener.flow.view.addStep("303");
        this.listener.flow.facade.showToast("");
        this.listener.flow.startBind();
    }

    @Override
    public void onCancel() {
        this.listener.flow.view.addStep("304");
    }
}
