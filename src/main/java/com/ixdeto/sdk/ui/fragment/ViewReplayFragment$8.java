package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.player.Interface.LeVideoView;

class ViewReplayFragment$8 implements LeVideoView.OnFirstPicListener {
    final ViewReplayFragment fragment;

    ViewReplayFragment$8(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The first picture ends the loading cover.
     */
    public void callBack() {
        this.fragment.hideLoading();
    }
}
