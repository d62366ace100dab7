/*
 * Retry or back choice after a send-code error. Confirm records step 303 and resends to the kept
 * phone. Back only records step 304 and does not resend.
 */
package com.fendetia.facesdk.login;

class RetryActionCallback implements ActionCallback {

    final ResultCallback callback;

    RetryActionCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        this.callback.outer.tracker.addStep("303");
        this.callback.outer.sendCode(this.callback.phone);
    }

    @Override
    public void onCancel() {
        this.callback.outer.tracker.addStep("304");
    }
}
