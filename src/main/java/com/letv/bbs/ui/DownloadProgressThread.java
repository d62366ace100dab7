/*
 * Polling thread that copies AppUpgradeDialog's shared static percent into notifyProgress and
 * redraws the notification text.
 */
package com.letv.bbs.ui;

import android.content.Context;

/**
 * Refreshes the upgrade notification with the download percentage twice a second until the
 * download completes or is cancelled.
 */
class DownloadProgressThread extends Thread {
    final Context context;

    DownloadProgressThread(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // notifyProgress is updated before drawing, so the step that reaches MAX_PROGRESS is still
        // shown, and the loop exits after the following 500 ms sleep.
        while (!AppUpgradeDialog.downloadCancelled && AppUpgradeDialog.notifyProgress < AppUpgradeDialog.MAX_PROGRESS) {
            AppUpgradeDialog.notifyProgress = AppUpgradeDialog.percent;
            AppUpgradeDialog.updateNotificationView(AppUpgradeDialog.percent + "%", context);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt ends the thread at once, without a last redraw.
                return;
            }
        }
    }
}
