/*
 * Starts deleting one comment row. A logged-in user gets the adapter's shared confirm dialog, with
 * its two buttons bound to this row's comment. A logged-out user gets only the login screen that
 * checkLogin has already opened.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.VideoCommentsBean;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.utils.LemeLog;

class DeleteClickListener implements View.OnClickListener {
    final VideoCommentsAdapter adapter;
    final VideoCommentsBean.VideoComments comments;
    final int position;

    DeleteClickListener(VideoCommentsAdapter adapter, int position, VideoCommentsBean.VideoComments comments) {
        this.adapter = adapter;
        this.position = position;
        this.comments = comments;
    }

    @Override
    public void onClick(View v) {
        LemeLog.printD("VideoDetailsReplyAdapte", "onClick--> go go ");
        if (this.adapter.checkLogin()) {
            DetectionManager requestHelper = DetectionManager.getInstance(this.adapter.context);
            this.adapter.commentDialog.show();
            // All rows share one dialog, so its buttons are rebound on every click to act on the
            // row clicked last.
            this.adapter.commentDialog.setFirstClickListener(new ConfirmDeleteClickListener(this, requestHelper));
            this.adapter.commentDialog.setSecondClickListener(new CancelDeleteClickListener(this));
        }
    }
}
