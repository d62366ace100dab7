package com.ixdeto.sdk.ui.fragment;

import android.os.Build;
import android.view.View;

class ReplayHideSystemUiRunnable implements Runnable {
    final ViewReplayFragment fragment;

    ReplayHideSystemUiRunnable(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        // Hide the navigation bar, in immersive mode where the platform supports it.
        int type;
        // On API 19 and later navigation is hidden in immersive mode; on older versions only
        // HIDE_NAVIGATION applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            type = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        } else {
            type = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        // The activity may already be detached when this runs late.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(type);
        }
    }
}
