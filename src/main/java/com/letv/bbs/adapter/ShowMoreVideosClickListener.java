/*
 * On click it passes its captured video to the adapter's openVideoDetails. The other two ShowMore
 * listeners behave the same way.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.VideoListBean;

class ShowMoreVideosClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final VideoListBean.VideoList video;

    ShowMoreVideosClickListener(VideoAdapter adapter, VideoListBean.VideoList video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        this.adapter.openVideoDetails(this.video);
    }
}
