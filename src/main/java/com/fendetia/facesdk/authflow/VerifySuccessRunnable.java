/*
 * Runs 800 ms after a successful verify and sets title resource 125 on the facade.
 */
package com.fendetia.facesdk.authflow;

class VerifySuccessRunnable implements Runnable {
    final VerifyResultListener listener;

    VerifySuccessRunnable(VerifyResultListener l) {
        this.listener = l;
    }

    @Override
    public void run() {
        this.listener.flow.facade.setTitleRes(125);
    }
}
