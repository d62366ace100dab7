/*
 * Handles a tap on a video's judge control. It first records a skip mark with the report
 * dispatcher, then branches on login state. A logged-in user who has not judged the video gets the
 * adapter's setupPlayer with the player and the three judge tag slots. A logged-in user who
 * already judged gets a toast. A logged-out user is sent to the login screen.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.bean.VideoListBean;
import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.utils.ToastUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

class JudgeVideoClickListener implements View.OnClickListener {
    final VideoAdapter adapter;
    final VideoListBean.VideoList video;
    final View view;
    final ImageView iconView;
    final JCVideoPlayerStandard videoPlayer;
    final TextView text1;
    final ImageView icon1;
    final TextView text2;
    final ImageView icon2;
    final TextView text3;
    final ImageView icon3;
    final RelativeLayout layout1;
    final RelativeLayout layout2;
    final RelativeLayout layout3;

    JudgeVideoClickListener(VideoAdapter adapter, VideoListBean.VideoList video, View view, ImageView iconView, JCVideoPlayerStandard videoPlayer, RelativeLayout layout1, TextView text1, ImageView icon1, RelativeLayout layout2, TextView text2, ImageView icon2, RelativeLayout layout3, TextView text3, ImageView icon3) {
        this.adapter = adapter;
        this.video = video;
        this.view = view;
        this.iconView = iconView;
        this.videoPlayer = videoPlayer;
        this.layout1 = layout1;
        this.text1 = text1;
        this.icon1 = icon1;
        this.layout2 = layout2;
        this.text2 = text2;
        this.icon2 = icon2;
        this.layout3 = layout3;
        this.text3 = text3;
        this.icon3 = icon3;
    }

    @Override
    public void onClick(View v) {
        // The mark is recorded before the login check, so every tap records it, whatever the
        // outcome.
        ReportDispatcher.getInstance(this.adapter.activity).markSkip();
        if (AccountHelper.getInstance(this.adapter.activity).isLoggedIn()) {
            if (!this.video.judged) {
                this.adapter.setupPlayer(this.video, this.view, this.iconView, this.videoPlayer, this.layout1, this.text1, this.icon1, this.layout2, this.text2, this.icon2, this.layout3, this.text3, this.icon3);
                // These returns keep the outcomes exclusive, so the login intent below is built
                // only when logged out.
                return;
            }
            ToastUtils.show(this.adapter.activity, R.string.video_already_judged);
            return;
        }
        Intent login = new Intent();
        login.setClass(this.adapter.activity, LoginActivity.class);
        // This is the same extra that VideoCommentsAdapter.checkLogin puts on its login intent.
        login.putExtra("isshowback", true);
        // Android requires this flag when starting an activity from a Context that is not an
        // Activity.
        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.adapter.activity.startActivity(login);
    }
}
