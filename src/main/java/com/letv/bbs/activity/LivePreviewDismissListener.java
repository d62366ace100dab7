/*
 * Dismisses the live preview activity's dialog but leaves the activity open, unlike
 * LivePreviewCloseListener, which also finishes it.
 */
package com.letv.bbs.activity;

import android.view.View;

class LivePreviewDismissListener implements View.OnClickListener {
    final LivePreviewActivity activity;

    LivePreviewDismissListener(LivePreviewActivity paramLivePreviewActivity) {
        this.activity = paramLivePreviewActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.dialog.dismiss();
    }
}
