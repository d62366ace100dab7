/*
 * On click it hands the captured video to the adapter's openVideoDetails. The two other ShowMore
 * listeners do the same thing with their own video.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.VideoListBean;

class ShowMoreCommentsClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final VideoListBean.VideoList video;

    ShowMoreCommentsClickListener(VideoAdapter adapter, VideoListBean.VideoList video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        this.adapter.openVideoDetails(this.video);
    }
}
