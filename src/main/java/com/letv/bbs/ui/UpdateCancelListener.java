package com.letv.bbs.ui;

import android.content.Context;
import android.view.View;

/**
 * Cancel of the download progress dialog: stops the download, its notification updates and the
 * dialog.
 */
class UpdateCancelListener implements View.OnClickListener {
    final Context context;

    UpdateCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AppUpgradeDialog.downloadCancelled = true;
        if (AppUpgradeDialog.downloadHandler != null) {
            AppUpgradeDialog.downloadHandler.cancel();
        }
        AppUpgradeDialog.progressDialog.dismiss();
        if (AppUpgradeDialog.notificationManager != null) {
            AppUpgradeDialog.notificationManager.cancel(AppUpgradeDialog.NOTIFICATION_ID);
        }
    }
}
