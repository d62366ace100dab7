/*
 * First-frame callback for replay playback; it calls the fragment's hideLoading once the player
 * reports its first picture.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.player.Interface.LeVideoView;

class ReplayFirstPicListener implements LeVideoView.OnFirstPicListener {
    final ViewReplayFragment fragment;

    ReplayFirstPicListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The first picture ends the loading cover.
     */
    public void callBack() {
        this.fragment.hideLoading();
    }
}
