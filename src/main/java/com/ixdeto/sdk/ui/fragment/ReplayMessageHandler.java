/*
 * Handler for the fragment's UI messages. Message code 1001 hides the controls layout and the seek
 * bar; every other code is ignored.
 */
package com.ixdeto.sdk.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ReplayMessageHandler extends Handler {
    final ViewReplayFragment fragment;

    ReplayMessageHandler(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs on the Looper of the thread that constructed the handler, so the visibility changes
     * happen on that thread.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Hide the playback controls and seek bar.
            case 1001:
                this.fragment.mRelativeLayout.setVisibility(View.GONE);
                this.fragment.mSeekBar.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
