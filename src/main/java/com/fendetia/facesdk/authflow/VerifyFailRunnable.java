package com.fendetia.facesdk.authflow;

/**
 * Finishes with code 124 once attempts exceed the maximum; otherwise it rescans.
 */
class VerifyFailRunnable implements Runnable {
    final VerifyResultListener listener;

    VerifyFailRunnable(VerifyResultListener l) {
        this.listener = l;
    }

    @Override
    public void run() {
        // The check is strictly greater-than: with a maximum of 3, the fourth failure ends the
        // flow.
        if (this.listener.flow.attempts > this.listener.flow.facade.getMaxAttempts()) {
            this.listener.flow.facade.finishWithCode(124);
            return;
        }
        this.listener.flow.facade.getOverlayView().setVisibility(8);
        this.listener.flow.facade.resumeScan();
    }
}
