/*
 * On click it records a retry mark with the report dispatcher, then calls the adapter's
 * startReply. The arguments are the video, its vid as text, three empty target strings and the
 * row's text views, exactly as in PostVideoCommentClickListener.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.TextView;

import com.letv.bbs.bean.VideoListBean;
import com.letv.bbs.report.ReportDispatcher;

class PostVideoJudgeClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final VideoListBean.VideoList video;
    final TextView nameView;
    final TextView contentView;
    final TextView timeView;
    final TextView praiseView;
    final TextView countView;

    PostVideoJudgeClickListener(VideoAdapter adapter, VideoListBean.VideoList video, TextView nameView, TextView contentView, TextView timeView, TextView praiseView, TextView countView) {
        this.adapter = adapter;
        this.video = video;
        this.nameView = nameView;
        this.contentView = contentView;
        this.timeView = timeView;
        this.praiseView = praiseView;
        this.countView = countView;
    }

    @Override
    public void onClick(View v) {
        ReportDispatcher.getInstance(this.adapter.activity).markRetry();
        // String.valueOf turns the vid into text. The three empty strings leave the call with no
        // target comment cid, name or uid.
        this.adapter.startReply(this.video, String.valueOf(this.video.vid), "", "", "", this.nameView, this.contentView, this.timeView, this.praiseView, this.countView);
    }
}
