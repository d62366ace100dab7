package com.fendetia.facesdk.authflow;

/**
 * Callback for bind request retry.
 * onConfirm: resends the bind request with the input phone.
 * onCancel: records step "304".
 */
class ErrorFallbackAction implements AuthCallback {
    /**
     * Bind failure handler holding the input phone to resend.
     */
    final ErrorHandler handler;

    ErrorFallbackAction(ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        handler.flow.view.addStep("303");
        handler.flow.facade.showToast("");
        // Resends with the phone of the failed attempt, so retry counting sees the same phone.
        handler.flow.requestBind(handler.inputPhone);
    }

    @Override
    public void onCancel() {
        // Only the step is logged; no bind is resent.
        handler.flow.view.addStep("304");
    }
}
