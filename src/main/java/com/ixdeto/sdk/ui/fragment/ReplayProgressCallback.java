/*
 * Progress callback from the live view that drives the replay's time label, seek bar and danmaku.
 * Positions arrive in milliseconds, while the seek bar works in whole seconds. During playback it
 * also tells the fragment the raw position for drag handling, asks it to read the log file, and
 * releases queued danmaku for that moment.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.Utils;
import com.ixdeto.sdk.ui.view.LiveView.ProgressCallBack;

class ReplayProgressCallback implements ProgressCallBack {
    final ViewReplayFragment fragment;

    ReplayProgressCallback(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void callback(boolean isPrepared, long curProgress, long totalProgress) {
        // Nothing is updated until the player reports that it is prepared.
        if (!isPrepared) {
            return;
        }
        if (this.fragment.mLoadingView.isShown()) {
            this.fragment.mLoadingView.hide();
        }
        // At or past the end, the label shows zero over the total and the bar resets to zero. For
        // example, a total of 125000 ms gives max 125 and progress 0, with secondary progress also
        // cleared.
        if (curProgress >= totalProgress) {
            this.fragment.mTextView.setText(Utils.durationTimeToSeekBarStr("0") + "/" + Utils.durationTimeToSeekBarStr(new StringBuilder(String.valueOf(totalProgress / 1000)).toString()));
            this.fragment.mSeekBar.setMax((int) totalProgress / 1000);
            this.fragment.mSeekBar.setProgress((int) totalProgress / 1000);
            this.fragment.mSeekBar.setProgress(0);
            this.fragment.mSeekBar.setSecondaryProgress(0);
            return;
        }
        this.fragment.mTextView.setText(Utils.durationTimeToSeekBarStr(new StringBuilder(String.valueOf(curProgress / 1000)).toString(), new StringBuilder(String.valueOf(totalProgress / 1000)).toString()) + "/" + Utils.durationTimeToSeekBarStr(new StringBuilder(String.valueOf(totalProgress / 1000)).toString()));
        DebugLog.log("ProgressCallback", "current:" + curProgress + "------total:" + totalProgress);
        this.fragment.mSeekBar.setMax((int) totalProgress / 1000);
        // For example, cur 61500 and total 125000 give max 125 and progress 61, and the label
        // shows the current time over the total time.
        this.fragment.mSeekBar.setProgress((int) curProgress / 1000);
        this.fragment.readLogProcessDragSeekbarPre(curProgress);
        this.fragment.readLogFilePre();
        this.fragment.addDanmuFromQueue(curProgress);
        if (this.fragment.mPlayerView != null) {
            // The buffer percentage is scaled to the seek bar's whole seconds.
            float bufferProgress = this.fragment.mPlayerView.getBufferPercentage() * (totalProgress / 1000) / 100f;
            // For example, 40 percent buffered with a 125 s total gives a secondary progress of 40
            // * 125 / 100 = 50.
            this.fragment.mSeekBar.setSecondaryProgress((int) bufferProgress);
        }
    }
}
