/*
 * Click handler that hides the keyboard first and then shows the activity's progressDialog; it
 * keeps no state of its own.
 */
package com.letv.bbs.activity;

import android.view.View;

class SendShowDialogListener implements View.OnClickListener {
    final SendActivity activity;

    SendShowDialogListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.hideKeyboard();
        this.activity.progressDialog.show();
    }
}
