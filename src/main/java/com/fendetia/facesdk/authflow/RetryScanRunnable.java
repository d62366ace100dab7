package com.fendetia.facesdk.authflow;

/**
 * Delayed restart; it reads pendingPhone when it runs, not when it is posted.
 */
class RetryScanRunnable implements Runnable {
    final ResponseCodeHandler handler;

    RetryScanRunnable(ResponseCodeHandler h) {
        this.handler = h;
    }

    @Override
    public void run() {
        this.handler.flow.facade.showRebundleGuide(this.handler.flow.pendingPhone);
    }
}
