/*
 * Click handler that closes progressDialog and then finishes SendActivity, closing the send
 * screen.
 */
package com.letv.bbs.activity;

import android.view.View;

class SendConfirmExitListener implements View.OnClickListener {
    final SendActivity activity;

    SendConfirmExitListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.progressDialog.dismiss();
        this.activity.finish();
    }
}
