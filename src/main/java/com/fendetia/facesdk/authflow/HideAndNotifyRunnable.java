package com.fendetia.facesdk.authflow;

/**
 * Posted runnable that hides the overlay and continues with the stored phone and input.
 */
class HideAndNotifyRunnable implements Runnable {
    final FlowParams params;

    HideAndNotifyRunnable(FlowParams p) {
        this.params = p;
    }

    @Override
    public void run() {
        if (!this.params.flow.activity.isFinishing()) {
            this.params.flow.facade.getOverlayView().setVisibility(8);
            this.params.flow.facade.continueWithInput(this.params.phone, this.params.input);
        }
    }
}
