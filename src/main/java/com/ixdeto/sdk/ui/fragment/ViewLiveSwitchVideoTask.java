/*
 * Runnable that calls fragment.switchVideo() on whichever thread runs it, with no checks of its
 * own, so the switch can be posted or delayed on a handler.
 */
package com.ixdeto.sdk.ui.fragment;

/**
 * Posted task that switches to another video.
 */
class ViewLiveSwitchVideoTask implements Runnable {
    final ViewLiveFragment fragment;

    ViewLiveSwitchVideoTask(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void run() {
        this.fragment.switchVideo();
    }
}
