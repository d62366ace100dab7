/*
 * Confirm/cancel handler for a dialog that belongs to an ErrorCodeListener2 flow. Confirm acts on
 * the phone that the listener holds.
 */
package com.fendetia.facesdk.authflow;

/**
 * Retry dialog for login errors: confirm calls retryLogin with the same phone, cancel only records
 * step 304.
 */
class UnfreezeRetryCallback implements AuthCallback {
    final ErrorCodeListener2 listener;

    UnfreezeRetryCallback(ErrorCodeListener2 l) {
        this.listener = l;
    }

    @Override
    public void onConfirm() {
        // Step 303 is recorded before the empty toast and the unfreeze call, so it is logged
        // whatever unfreeze does.
        this.listener.flow.view.addStep("303");
        this.listener.flow.facade.showToast("");
        this.listener.flow.unfreeze(this.listener.phone);
    }

    @Override
    public void onCancel() {
        // Cancel leaves the screen as it is and only logs the step.
        this.listener.flow.view.addStep("304");
    }
}
