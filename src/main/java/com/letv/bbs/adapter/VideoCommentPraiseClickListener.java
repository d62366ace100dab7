/*
 * Handles a tap on a comment's praise icon for a logged-in user. It flips the bean's praised flag
 * and moves the praise count by one, showing both at once in the count view and the icon. It then
 * sends praise or unpraise for the comment's cid through DetectionManager, with a callback that
 * holds this listener. The bean is shared with the row, so the next tap takes the other branch.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.bean.CommonPraiseUnpraiseBean;
import com.letv.bbs.bean.VideoCommentsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;
import com.letv.bbs.report.ReportDispatcher;

/**
 * Toggles praise on a comment. The count and icon are updated right away, before the request
 * finishes.
 */
class VideoCommentPraiseClickListener implements View.OnClickListener {
    final VideoCommentsAdapter adapter;
    final VideoCommentsBean.VideoComments comments;
    final TextView countView;
    final ImageView praiseIcon;

    VideoCommentPraiseClickListener(VideoCommentsAdapter adapter, VideoCommentsBean.VideoComments comments, TextView countView, ImageView praiseIcon) {
        this.adapter = adapter;
        this.comments = comments;
        this.countView = countView;
        this.praiseIcon = praiseIcon;
    }

    @Override
    public void onClick(View v) {
        // This runs before the login check, so every tap calls markCancel even when the user is
        // logged out.
        ReportDispatcher.getInstance(this.adapter.context).markCancel();
        // When checkLogin returns false nothing else runs, and the count and icon stay as they
        // were.
        if (this.adapter.checkLogin()) {
            DetectionManager detectionManager = DetectionManager.getInstance(this.adapter.context);
            if (this.comments.praised) {
                // The count is stored as a string and must parse as an int. For example, "5"
                // becomes "4".
                this.comments.praises = String.valueOf(Integer.parseInt(this.comments.praises) - 1);
                this.countView.setText(this.comments.praises);
                this.praiseIcon.setSelected(false);
                // The flag is flipped after the views are updated, and it chooses the branch on
                // the next tap.
                this.comments.praised = false;
                // The request callbacks do nothing, so a request that fails leaves the local
                // change in place.
                HttpRequestFactory.unpraiseVideoComment(this.adapter.context, detectionManager.request(CommonPraiseUnpraiseBean.class, new VideoCommentUnpraiseCallback(this)), this.comments.cid);
                // Returns so the praise steps below do not also run on the same tap.
                return;
            }
            // Praise adds one, so "5" becomes "6"; the count must still parse as an int.
            this.comments.praises = String.valueOf(Integer.parseInt(this.comments.praises) + 1);
            this.countView.setText(this.comments.praises);
            this.praiseIcon.setSelected(true);
            this.comments.praised = true;
            // Sent after the local state is set, with the praise callback paired to the praise
            // call.
            HttpRequestFactory.praiseVideoComment(this.adapter.context, detectionManager.request(CommonPraiseUnpraiseBean.class, new VideoCommentPraiseCallback(this)), this.comments.cid);
        }
    }
}
