/*
 * Makes a commenter's name in the comment text clickable. A click opens the profile of the
 * comment's author by uid, and the clicked text s is not read.
 */
package com.letv.bbs.adapter;

import com.klinker.android.link_builder.Link;
import com.letv.bbs.bean.VideoCommentsBean;

class LinkClickListener implements Link.OnClickListener {
    final VideoCommentsAdapter adapter;
    final VideoCommentsBean.VideoComments comments;

    LinkClickListener(VideoCommentsAdapter adapter, VideoCommentsBean.VideoComments comments) {
        this.adapter = adapter;
        this.comments = comments;
    }

    @Override
    public void onClick(String s) {
        this.adapter.openUserProfile(this.comments.uid);
    }
}
