/*
 * Dialog button handler that commits pending reports, dismisses the dialog and clears the app and
 * general caches. It then shows the recomputed cache size in the setup screen's nicknameView.
 */
package com.letv.bbs.activity;

import android.content.DialogInterface;

import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.CacheUtil;

class SetUpClearCacheListener implements DialogInterface.OnClickListener {
    final SetUpActivity activity;

    SetUpClearCacheListener(SetUpActivity setupactivity) {
        activity = setupactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        ReportDispatcher.getInstance(activity.getApplicationContext()).commit();
        dialoginterface.dismiss();
        CacheUtil.clearAppCache(activity.getApplicationContext());
        CacheUtil.clearCache(activity.getApplicationContext());
        // If getCacheSize throws, the error is only printed and the view keeps its old text.
        try {
            activity.nicknameView.setText(CacheUtil.getCacheSize(activity.getApplicationContext()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
