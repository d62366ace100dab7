package com.ixdeto.sdk.ui.fragment;

/**
 * Posted task that switches to another video.
 */
class ViewLiveFragment$44 implements Runnable {
    final ViewLiveFragment fragment;

    ViewLiveFragment$44(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void run() {
        this.fragment.switchVideo();
    }
}
