package com.fendetia.facesdk.authflow;

/**
 * Posted runnable that stores the phone and continues the flow, unless the activity is already
 * closing.
 */
class FinishLoginRunnable implements Runnable {
    final FlowParams params;

    FinishLoginRunnable(FlowParams p) {
        this.params = p;
    }

    @Override
    public void run() {
        // A delayed post may fire after the activity has started finishing, so the work is skipped
        // then.
        if (!this.params.flow.activity.isFinishing()) {
            this.params.flow.lastPhone = this.params.phone;
            // The scanner is reset before continuing so that no state from the earlier scan
            // carries over.
            this.params.flow.facade.getScanner().reset();
            this.params.flow.facade.continueWithPhone(this.params.phone);
        }
    }
}
