package com.fendetia.facesdk.authflow;

/**
 * Callback for rebundle flow retry.
 * On confirm: records step "303" and restarts the rebind; on cancel: records step "304".
 */
class FallbackAction implements AuthCallback {
    /**
     * Response handler of the failed rebind request.
     */
    final ResponseHandler handler;

    FallbackAction(ResponseHandler outer) {
        this.handler = outer;
    }

    @Override
    public void onConfirm() {
        handler.flow.view.addStep("303");
        // Restart rebind flow
        handler.flow.rebind();
    }

    @Override
    public void onCancel() {
        // Record step "304"
        handler.flow.view.addStep("304");
    }
}
