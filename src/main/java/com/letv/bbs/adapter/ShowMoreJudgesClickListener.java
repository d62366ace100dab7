/*
 * On click it passes the captured video to the adapter's openVideoDetails. This is the same call
 * that ShowMoreCommentsClickListener makes.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.VideoListBean;

class ShowMoreJudgesClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final VideoListBean.VideoList video;

    ShowMoreJudgesClickListener(VideoAdapter adapter, VideoListBean.VideoList video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        this.adapter.openVideoDetails(this.video);
    }
}
