/*
 * Handles a click on a link in a video comment by having the adapter open the profile for the
 * comment's replieduid, ignoring the clicked text.
 */
package com.letv.bbs.adapter;

import com.klinker.android.link_builder.Link;
import com.letv.bbs.bean.VideoCommentsBean.VideoComments;

class ReplyUidClickListener implements Link.OnClickListener {
    final VideoCommentsAdapter owner;
    final VideoComments         comments;

    ReplyUidClickListener(VideoCommentsAdapter owner, VideoComments comments) {
        this.owner = owner;
        this.comments = comments;
    }

    @Override
    public void onClick(String text) {
        owner.openUserProfile(comments.replieduid);
    }
}
