/*
 * Posted with a 500 ms delay by ErrorHandler on error 1023; when it runs, it shows the
 * registration view unless the activity is already finishing.
 */
package com.fendetia.facesdk.authflow;

/**
 * Delayed start of hack detection for ErrorHandler.
 */
class HackDetectRetryRunnable implements java.lang.Runnable {
    final ErrorHandler handler;

    HackDetectRetryRunnable(ErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!handler.flow.activity.isFinishing()) {
            handler.flow.facade.showRegistView();
        }
    }
}
