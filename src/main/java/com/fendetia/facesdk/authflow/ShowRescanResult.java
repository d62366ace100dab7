/*
 * Runs 500 ms after a rescan prompt; if the activity is still open, it hides the content view,
 * keeps the failed phone as last phone and shows the register view.
 */
package com.fendetia.facesdk.authflow;

import android.view.View;

class ShowRescanResult implements Runnable {
    final VerifyResultCallback parent;

    ShowRescanResult(VerifyResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (!parent.host.activity.isFinishing()) {
            parent.host.facade.getContentView().setVisibility(View.GONE);
            parent.host.lastPhone = parent.phone;
            parent.host.facade.showRegistView();
        }
    }
}
