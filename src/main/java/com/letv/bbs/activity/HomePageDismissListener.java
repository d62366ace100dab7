/*
 * Loads the home page notices once the dialog it is attached to is dismissed, however it is
 * dismissed.
 */
package com.letv.bbs.activity;

import android.content.DialogInterface;

class HomePageDismissListener implements DialogInterface.OnDismissListener {
    final HomePageActivity activity;
    HomePageDismissListener(HomePageActivity activity) {
        this.activity = activity;
    }
    @Override public void onDismiss(DialogInterface dialog) {
        activity.loadNotice();
    }
}
