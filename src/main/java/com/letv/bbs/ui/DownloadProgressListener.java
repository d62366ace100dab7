/*
 * Adapter that forwards each progress step to AppUpgradeDialog.onProgress with the stored context,
 * dropping the upload flag.
 */
package com.letv.bbs.ui;

import android.content.Context;

import com.letv.bbs.net.ProgressListener;

/**
 * Shows the upgrade download's progress in the upgrade dialog.
 */
class DownloadProgressListener implements ProgressListener {
    /**
     * Passed along on every step for the dialog's use.
     */
    final Context context;

    DownloadProgressListener(Context context) {
        this.context = context;
    }

    @Override
    public void onProgressChange(long total, long current, boolean isUpload) {
        AppUpgradeDialog.onProgress(total, current, context);
    }
}
