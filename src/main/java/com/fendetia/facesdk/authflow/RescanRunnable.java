package com.fendetia.facesdk.authflow;

/**
 * Delayed action of ErrorHandler once the retry limit is reached.
 */
class RescanRunnable implements java.lang.Runnable {
    /**
     * Bind failure handler holding pendingPhone.
     */
    final ErrorHandler handler;

    RescanRunnable(ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Runs without a finishing check, even if the activity closed during the 500 ms delay.
        handler.flow.facade.showRebundleGuide(handler.flow.pendingPhone);
    }
}
