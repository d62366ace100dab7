/*
 * Runnable that sets the decor view's system UI flags to hide the navigation bar, adding the
 * immersive flag where the platform has it. ViewLiveSystemUiVisibilityListener posts it again on
 * every visibility change, so the bar is put away again after the user reveals it.
 */
package com.ixdeto.sdk.ui.fragment;

import android.os.Build;
import android.view.View;

/**
 * Hides the system bars: the navigation bar in immersive mode from SDK 19, only the navigation
 * bar below that.
 */
class ViewLiveHideSystemUiRunnable implements Runnable {
    final ViewLiveFragment fragment;

    ViewLiveHideSystemUiRunnable(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void run() {
        int i;
        // SYSTEM_UI_FLAG_IMMERSIVE exists only from API 19, so older versions get the hide flag
        // alone. Neither branch sets a status-bar or fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            i = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        } else {
            i = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        // The fragment may be detached when this posted runnable runs, so the activity is checked
        // for null.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(i);
        }
    }
}
