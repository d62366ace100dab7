/*
 * Turns a tap on a comment's reply control into a reply action. For a logged-in user it hands the
 * comment's cid, username and uid to the adapter's replyListener. Logged-out taps do nothing
 * beyond the report call.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.VideoCommentsBean;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.LemeLog;

/**
 * Starts a reply to this comment through the listener the adapter holds.
 */
class VideoCommentReplyClickListener implements View.OnClickListener {
    final VideoCommentsAdapter adapter;
    final VideoCommentsBean.VideoComments comments;

    VideoCommentReplyClickListener(VideoCommentsAdapter adapter, VideoCommentsBean.VideoComments comments) {
        this.adapter = adapter;
        this.comments = comments;
    }

    @Override
    public void onClick(View v) {
        // markRetry runs on every tap, before the login check.
        ReportDispatcher.getInstance(this.adapter.context).markRetry();
        if (this.adapter.checkLogin()) {
            // The log shows replieduid and replieduname, while the listener below receives the
            // comment's own cid, username and uid.
            LemeLog.printD("VideoDetailsReplyAdapte", "onClick-->replieduid :" + this.comments.replieduid + " replieduname: " + this.comments.replieduname);
            // The listener is set with setReplyListener. If it was never set, this call throws a
            // NullPointerException.
            this.adapter.replyListener.onAction(this.comments.cid, this.comments.username, this.comments.uid);
        }
    }
}
