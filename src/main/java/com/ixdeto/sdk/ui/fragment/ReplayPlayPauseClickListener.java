/*
 * Play/pause button handler. It takes one of four paths based on the player's state: build the
 * player if none exists, rebuild it with a loading indicator once playback has completed, pause a
 * playing video, or resume a paused one.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

import com.ixdeto.sdk.ui.core.R;

class ReplayPlayPauseClickListener implements View.OnClickListener {
    final ViewReplayFragment fragment;

    ReplayPlayPauseClickListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (this.fragment.mPlayerView == null) {
            this.fragment.initPlayer();
        } else {
            // The auto-hide timer is restarted only when a player already exists.
            this.fragment.delayHiddenSeekBar(true);
            // A finished video is restarted by creating the player again, not by calling
            // startVideo.
            if (this.fragment.mPlayerView.isComplete()) {
                this.fragment.showLoading(true);
                this.fragment.initPlayer();
            } else if (this.fragment.mPlayerView.isPlaying()) {
                // Pausing records the pause, stops the video and the danmaku together, and
                // switches the button to the play icon; resuming does the reverse.
                this.fragment.mPlayerView.setPauseStatusBefore(true);
                this.fragment.mPlayerView.pauseVideo();
                if (this.fragment.mDanmakuView != null) {
                    this.fragment.mDanmakuView.pause();
                }
                this.fragment.mIsPause = true;
                this.fragment.mImageView.setImageResource(R.drawable.btn_play_nm);
            } else {
                this.fragment.mIsPause = false;
                this.fragment.mPlayerView.setPauseStatusBefore(false);
                this.fragment.mPlayerView.startVideo();
                if (this.fragment.mDanmakuView != null) {
                    this.fragment.mDanmakuView.resume();
                }
                this.fragment.mImageView.setImageResource(R.drawable.btn_pause);
            }
        }
    }
}
