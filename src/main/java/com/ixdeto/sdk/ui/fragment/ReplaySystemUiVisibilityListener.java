/*
 * Whenever the system UI visibility changes, it posts the fragment's mHideRunnable to the shared
 * static handler, whatever the new flags are.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

class ReplaySystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final ViewReplayFragment fragment;

    ReplaySystemUiVisibilityListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onSystemUiVisibilityChange(int flags) {
        ViewReplayFragment.sHandler.post(this.fragment.mHideRunnable);
    }
}
