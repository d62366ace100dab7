package com.fendetia.facesdk.authflow;

/**
 * Retry dialog callback: confirm submits the same phone and input again, and cancel only records a
 * step.
 */
class NetworkErrorCallback implements AuthCallback {
    final FlowParams params;

    NetworkErrorCallback(FlowParams p) {
        this.params = p;
    }

    @Override
    public void onConfirm() {
        this.params.flow.view.addStep("303");
        this.params.flow.submitPhone(this.params.phone, this.params.input);
    }

    @Override
    public void onCancel() {
        this.params.flow.view.addStep("304");
    }
}
