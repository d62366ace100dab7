/*
 * Click handler that only dismisses progressDialog and leaves the activity open, unlike
 * SendConfirmExitListener.
 */
package com.letv.bbs.activity;

import android.view.View;

class SendCancelListener implements View.OnClickListener {
    final SendActivity activity;

    SendCancelListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.progressDialog.dismiss();
    }
}
