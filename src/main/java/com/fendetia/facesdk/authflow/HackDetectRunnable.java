/*
 * Posted 500 ms after error 1023 in ResponseCodeHandler; unless the activity is finishing, it
 * hides the content view and shows the regist view.
 */
package com.fendetia.facesdk.authflow;

import android.view.View;

class HackDetectRunnable implements Runnable {
    final ResponseCodeHandler handler;

    HackDetectRunnable(ResponseCodeHandler h) {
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
