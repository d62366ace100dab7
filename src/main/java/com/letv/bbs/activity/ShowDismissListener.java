/*
 * Unchecks the activity's cityCheckBox when the popup it listens to is dismissed, so the toggle
 * follows the popup.
 */
package com.letv.bbs.activity;

import android.widget.PopupWindow;

class ShowDismissListener implements PopupWindow.OnDismissListener {

    final FindLePaActivity activity;

    ShowDismissListener(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.cityCheckBox.setChecked(false);
    }
}
