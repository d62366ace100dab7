/*
 * Seek bar listener for the replay. Starting a drag resets the fragment's danmaku queue and
 * log-reading state. Releasing the bar seeks the player to the bar's position and sets
 * mDragSeekBarOver. Both ends of a drag restart the controls' auto-hide timer.
 */
package com.ixdeto.sdk.ui.fragment;

import android.widget.SeekBar;

import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.core.R;

class ReplaySeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final ViewReplayFragment fragment;

    ReplaySeekBarChangeListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.fragment.delayHiddenSeekBar(true);
        // Any exception from the player or the views is swallowed, and playback stays where it
        // was.
        try {
            if (this.fragment.mPlayerView != null) {
                // There are three cases. If playing, on-screen danmaku are cleared first. If
                // completed, the player seeks without clearing. Otherwise danmaku are cleared and
                // the button shows the icon used while playing.
                if (this.fragment.mPlayerView.isPlaying()) {
                    try {
                        if (this.fragment.mDanmakuView != null) {
                            this.fragment.mDanmakuView.clearDanmakusOnScreen();
                        }
                    } catch (Exception e) {
                    }
                    DebugLog.log("replayseek", "viewreplay setOnSeekBarChangeListener progress = " + seekBar.getProgress());
                    // The progress is in whole seconds, because the progress callback sets the
                    // bar's max in seconds.
                    this.fragment.mPlayerView.seekToVideo(seekBar.getProgress(), true);
                    this.fragment.mDragSeekBarOver = true;
                } else if (this.fragment.mPlayerView.isComplete()) {
                    this.fragment.mPlayerView.seekToVideo(seekBar.getProgress(), true);
                    this.fragment.mDragSeekBarOver = true;
                } else {
                    try {
                        if (this.fragment.mDanmakuView != null) {
                            this.fragment.mDanmakuView.clearDanmakusOnScreen();
                        }
                    } catch (Exception e) {
                    }
                    this.fragment.mPlayerView.seekToVideo(seekBar.getProgress(), true);
                    this.fragment.mDragSeekBarOver = true;
                    this.fragment.mImageView.setImageResource(R.drawable.btn_pause);
                }
            } else {
                // With no player there is nothing to seek, so the bar snaps back to zero.
                seekBar.setProgress(0);
            }
        } catch (Exception e) {
        }
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        this.fragment.delayHiddenSeekBar(true);
        // Queued danmaku are dropped. The completion flag is cleared and the skip count is zeroed,
        // so a later log read is not treated as already complete.
        this.fragment.mDanmus.clear();
        if (this.fragment.mHasReadCompleteLogFile) {
            this.fragment.mHasReadCompleteLogFile = false;
        }
        this.fragment.mShouldSkipCharCount = 0;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
