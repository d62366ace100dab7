package com.fendetia.facesdk.authflow;

/**
 * Callback for phone request retry.
 * onConfirm: resends the phone request with the token if present, else with the phone.
 * onCancel: records step "304".
 */
class FallbackFlowAction implements AuthCallback {
    /**
     * Failure handler whose token decides the resend mode.
     */
    final ResultHandler handler;

    FallbackFlowAction(ResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        handler.flow.view.addStep("303");
        handler.flow.facade.showToast("");
        // Resends in the same mode as the failed request: token if set, else phone.
        if (handler.token != null) {
            handler.flow.sendCode(null, handler.token);
        } else {
            handler.flow.sendCode(handler.flow.phone, null);
        }
    }

    @Override
    public void onCancel() {
        // Cancel leaves the flow open with no request pending.
        handler.flow.view.addStep("304");
    }
}
