package com.ixdeto.sdk.ui.fragment;

import android.os.Build;

class ReplayHideSystemUiRunnable implements Runnable {
    final ViewReplayFragment fragment;

    ReplayHideSystemUiRunnable(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        // Hide the navigation bar, in immersive mode where the platform supports it.
        int type;
        // On API 19 and later, 2050 is HIDE_NAVIGATION with IMMERSIVE_STICKY; on older versions
        // only HIDE_NAVIGATION (2) applies.
        if (Build.VERSION.SDK_INT >= 19) {
            type = 2050;
        } else {
            type = 2;
        }
        // The activity may already be detached when this runs late.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(type);
        }
    }
}
