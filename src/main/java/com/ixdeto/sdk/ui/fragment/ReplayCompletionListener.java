/*
 * Playback-completion callback for the replay fragment. When the video ends, it sets the
 * fragment's button image to the play icon.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.player.Interface.LeVideoView;
import com.ixdeto.sdk.ui.core.R;

class ReplayCompletionListener implements LeVideoView.OnCompletionListener {
    final ViewReplayFragment fragment;

    ReplayCompletionListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * At the end the button offers play again; pressing it reloads the replay.
     */
    public void callBack() {
        // Only the image changes here; playback is not restarted in this callback.
        this.fragment.mImageView.setImageResource(R.drawable.btn_play_nm);
    }
}
