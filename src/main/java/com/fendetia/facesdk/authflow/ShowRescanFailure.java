/*
 * Runs 800 ms after a code error (1008) and hides the facade's views if the activity is still
 * open.
 */
package com.fendetia.facesdk.authflow;

class ShowRescanFailure implements Runnable {
    final VerifyResultCallback parent;

    ShowRescanFailure(VerifyResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (!parent.host.activity.isFinishing()) {
            parent.host.facade.hideViews();
        }
    }
}
