/*
 * Starts a reply to the second comment shown under a video in the list. On click it hands
 * startReply the video, its vid as text, and that comment's cid, username and uid, along with the
 * row's five comment text views.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.TextView;

import com.letv.bbs.bean.VideoListBean;

class SecondCommentClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final VideoListBean.Commentlist[] comments;
    final VideoListBean.VideoList video;
    final TextView nameView;
    final TextView contentView;
    final TextView timeView;
    final TextView praiseView;
    final TextView countView;

    SecondCommentClickListener(VideoAdapter adapter, VideoListBean.VideoList video, VideoListBean.Commentlist[] comments, TextView nameView, TextView contentView, TextView timeView, TextView praiseView, TextView countView) {
        this.adapter = adapter;
        this.video = video;
        this.comments = comments;
        this.nameView = nameView;
        this.contentView = contentView;
        this.timeView = timeView;
        this.praiseView = praiseView;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        // comments must hold at least two elements, since index 1 is read. A shorter array throws
        // ArrayIndexOutOfBoundsException.
        this.adapter.startReply(this.video, String.valueOf(this.video.vid), this.comments[1].cid, this.comments[1].username, this.comments[1].uid, this.nameView, this.contentView, this.timeView, this.praiseView, this.countView);
    }
}
