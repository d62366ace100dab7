/*
 * Dialog button handler that commits pending reports, dismisses the dialog and clears the app and
 * general caches. It then stores the recomputed cache size in versionName and shows it in
 * versionView.
 */
package com.letv.bbs.activity;

import android.content.DialogInterface;

import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.CacheUtil;

class SettingClearCacheListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingClearCacheListener(SettingActivity settingactivity) {
        activity = settingactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        ReportDispatcher.getInstance(activity.getApplicationContext()).commit();
        dialoginterface.dismiss();
        CacheUtil.clearAppCache(activity.getApplicationContext());
        CacheUtil.clearCache(activity.getApplicationContext());
        // If getCacheSize throws, the error is only printed and neither versionName nor the view
        // is updated.
        try {
            activity.versionName = CacheUtil.getCacheSize(activity.getApplicationContext());
            activity.versionView.setText(activity.versionName);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
