/*
 * Click handler that dismisses the activity's popupWindow and does nothing else.
 */
package com.letv.bbs.activity;

import android.view.View;

class SendDismissListener implements View.OnClickListener {
    final SendActivity activity;

    SendDismissListener(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupWindow.dismiss();
    }
}
