/*
 * Runs 800 ms after a failed verify. Once attempts exceed facade.getType() it sets title resource
 * 124; otherwise it shows the regist view again. With type 2, the first two failures rescan and
 * the third sets 124.
 */
package com.fendetia.facesdk.authflow;

import android.view.View;

class VerifyFailRunnable implements Runnable {
    final VerifyResultListener listener;

    VerifyFailRunnable(VerifyResultListener l) {
        this.listener = l;
    }

    @Override
    public void run() {
        if (this.listener.flow.attempts > this.listener.flow.facade.getType()) {
            this.listener.flow.facade.setTitleRes(124);
            return;
        }
        this.listener.flow.facade.getContentView().setVisibility(View.GONE);
        this.listener.flow.facade.showRegistView();
    }
}
