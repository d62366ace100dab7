package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.player.Interface.LeVideoView;
import com.ixdeto.sdk.ui.core.R;

class ViewReplayFragment$6 implements LeVideoView.OnCompletionListener {
    final ViewReplayFragment fragment;

    ViewReplayFragment$6(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * At the end the button offers play again; pressing it reloads the replay.
     */
    public void callBack() {
        this.fragment.mImageView.setImageResource(R.drawable.btn_play_nm);
    }
}
