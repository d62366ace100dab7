/*
 * Posts the fragment's single mHideRunnable instance to the static ViewLiveFragment.sHandler on
 * every visibility change, ignoring the new flags argument, so the hide always runs on sHandler's
 * thread.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Whenever system UI visibility changes, this posts the hide runnable so the bars are hidden
 * again.
 */
class ViewLiveSystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final ViewLiveFragment fragment;

    ViewLiveSystemUiVisibilityListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void onSystemUiVisibilityChange(int i) {
        ViewLiveFragment.sHandler.post(this.fragment.mHideRunnable);
    }
}
