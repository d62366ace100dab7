/*
 * Unchecks the activity's sortCheckBox when the popup it listens to is dismissed, so the toggle
 * follows the popup.
 */
package com.letv.bbs.activity;

import android.widget.PopupWindow;

class FilterDismissListener implements PopupWindow.OnDismissListener {

    final FindLePaActivity activity;

    FilterDismissListener(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.sortCheckBox.setChecked(false);
    }
}
