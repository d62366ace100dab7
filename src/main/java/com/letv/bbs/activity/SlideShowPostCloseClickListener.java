/*
 * Confirm button of the exit dialog: dismisses exitDialog first, then finishes
 * SlideShowPostActivity.
 */
package com.letv.bbs.activity;

import android.view.View;

class SlideShowPostCloseClickListener implements View.OnClickListener {
    final SlideShowPostActivity activity;
    SlideShowPostCloseClickListener(SlideShowPostActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
