/*
 * Runs 300 ms after an accepted unfreeze request and sets title resource 119.
 */
package com.fendetia.facesdk.authflow;

class UnfreezeRunnable implements Runnable {
    final UnfreezeListener listener;

    UnfreezeRunnable(UnfreezeListener l) {
        this.listener = l;
    }

    @Override
    public void run() {
        this.listener.flow.facade.setTitleRes(119);
    }
}
