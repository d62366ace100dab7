/*
 * Delayed step that, while the activity is still alive, hides the content view and opens the
 * facade dialog with the phone and token kept in VerifyResultCallback.
 */
package com.fendetia.facesdk.authflow;

import android.view.View;

class HideAndNotifyRunnable implements Runnable {
    final VerifyResultCallback params;

    HideAndNotifyRunnable(VerifyResultCallback p) {
        this.params = p;
    }

    @Override
    public void run() {
        if (!this.params.host.activity.isFinishing()) {
            this.params.host.facade.getContentView().setVisibility(View.GONE);
            this.params.host.facade.showDialog(this.params.phone, this.params.token);
        }
    }
}
