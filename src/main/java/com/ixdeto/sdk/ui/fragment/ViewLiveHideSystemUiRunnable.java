package com.ixdeto.sdk.ui.fragment;

import android.os.Build;

/**
 * Hides the system bars. It uses flag value 2050 from SDK 19 and 2 below that.
 */
class ViewLiveHideSystemUiRunnable implements Runnable {
    final ViewLiveFragment fragment;

    ViewLiveHideSystemUiRunnable(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void run() {
        int i;
        if (Build.VERSION.SDK_INT >= 19) {
            i = 2050;
        } else {
            i = 2;
        }
        // The fragment may be detached when this posted runnable runs, so the activity is checked
        // for null.
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().getWindow().getDecorView().setSystemUiVisibility(i);
        }
    }
}
