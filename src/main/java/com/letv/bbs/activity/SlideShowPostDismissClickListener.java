/*
 * Cancel button of the exit dialog: it closes only exitDialog, so SlideShowPostActivity stays open
 * with its content.
 */
package com.letv.bbs.activity;

import android.view.View;

class SlideShowPostDismissClickListener implements View.OnClickListener {
    final SlideShowPostActivity activity;
    SlideShowPostDismissClickListener(SlideShowPostActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
