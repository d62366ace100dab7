package com.fendetia.facesdk.authflow;

/**
 * Callback for behavior request retry.
 * onConfirm: resends the behavior request.
 * onCancel: records step "304".
 */
class HackDetectFallbackAction implements AuthCallback {
    /**
     * Behavior failure handler whose flow resends the request.
     */
    final HackDetectHandler handler;

    HackDetectFallbackAction(HackDetectHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        // No step is logged and loading is not shown before resending.
        handler.flow.startVerify();
    }

    @Override
    public void onCancel() {
        // Only the step is logged; no request is resent.
        handler.flow.view.addStep("304");
    }
}
