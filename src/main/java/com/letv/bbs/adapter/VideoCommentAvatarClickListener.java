/*
 * Forwards a tap on a comment's avatar to the adapter's openUserProfile, passing the comment's
 * uid.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.VideoCommentsBean;

/**
 * Opens the profile of the comment's author when the avatar is tapped.
 */
class VideoCommentAvatarClickListener implements View.OnClickListener {
    final VideoCommentsAdapter adapter;
    final VideoCommentsBean.VideoComments comments;

    VideoCommentAvatarClickListener(VideoCommentsAdapter adapter, VideoCommentsBean.VideoComments comments) {
        this.adapter = adapter;
        this.comments = comments;
    }

    @Override
    public void onClick(View v) {
        // The uid is read when the tap happens, so a later change to the bean is used.
        this.adapter.openUserProfile(this.comments.uid);
    }
}
