/*
 * Runs 500 ms after ResponseCodeHandler.rescan shows the rescan message; if the activity is still
 * alive it hides the content view and shows the regist view.
 */
package com.fendetia.facesdk.authflow;

import android.view.View;

class HideProgressRunnable implements Runnable {
    final ResponseCodeHandler handler;

    HideProgressRunnable(ResponseCodeHandler h) {
        this.handler = h;
    }

    @Override
    public void run() {
        if (!this.handler.flow.activity.isFinishing()) {
            this.handler.flow.facade.getContentView().setVisibility(View.GONE);
            this.handler.flow.facade.showRegistView();
        }
    }
}
