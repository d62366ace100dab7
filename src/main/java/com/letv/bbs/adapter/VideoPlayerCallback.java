/*
 * Reacts to the play button of one video row by hiding the row's cover and duration views. It then
 * reports the click, with the video id and its recextra key and reid, through HttpRequestFactory.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.TextView;

import com.letv.bbs.bean.CommonEmptyDataBean;
import com.letv.bbs.bean.VideoListBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.manager.DetectionManager;

import fm.jiecao.jcvideoplayer_lib.PlayClickListener;

class VideoPlayerCallback implements PlayClickListener {
    final VideoAdapter adapter;
    /**
     * The cover view from VideoAdapter.convert, which shows it again on each bind.
     */
    final View container;
    final TextView durationView;
    final VideoListBean.VideoList video;
    VideoPlayerCallback(VideoAdapter adapter, View container, TextView duration, VideoListBean.VideoList video) {
        this.adapter = adapter;
        this.container = container;
        this.durationView = duration;
        this.video = video;
    }

    @Override
    public void onPlayClick() {
        container.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);
        DetectionManager detectionManager = DetectionManager.getInstance(adapter.context);
        // Needs video.recextra to be non-null.
        HttpRequestFactory.videoClick(adapter.context, detectionManager.request(CommonEmptyDataBean.class, null),String.valueOf(video.vid),video.recextra.key,video.recextra.reid);
    }
}
