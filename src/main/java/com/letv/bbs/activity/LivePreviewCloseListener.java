/*
 * Close button for the live preview dialog: it dismisses the activity's dialog first, then
 * finishes the preview activity itself.
 */
package com.letv.bbs.activity;

import android.view.View;

class LivePreviewCloseListener implements View.OnClickListener {
    final LivePreviewActivity activity;

    LivePreviewCloseListener(LivePreviewActivity paramLivePreviewActivity) {
        this.activity = paramLivePreviewActivity;
    }

    @Override
    public void onClick(View paramView) {
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
