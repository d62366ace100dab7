package com.letv.bbs.ui;

import android.content.Context;
import android.view.View;

import com.letv.bbs.bean.UpdateBean.Version;

/**
 * "Download" of the upgrade dialog: shows the progress dialog with its cancel action and starts
 * downloading the version's package.
 */
class UpdateConfirmListener implements View.OnClickListener {
    final Context context;
    final Version version;

    UpdateConfirmListener(Context context, Version version) {
        this.context = context;
        this.version = version;
    }

    @Override
    public void onClick(View v) {
        AppUpgradeDialog.setDownloadListener(context);
        AppUpgradeDialog.progressDialog.showDialog();
        AppUpgradeDialog.createNotification(context);
        AppUpgradeDialog.startUpdateThread(context);
        AppUpgradeDialog.startDownload(version, version.url, context);
    }
}
