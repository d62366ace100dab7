/*
 * Share button handler. It passes the tap to the fragment's onFragmentInfoCallback and does
 * nothing when no callback is set.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

class ReplayShareClickListener implements View.OnClickListener {
    final ViewReplayFragment fragment;

    ReplayShareClickListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (this.fragment.onFragmentInfoCallback != null) {
            this.fragment.onFragmentInfoCallback.onShareCallback();
        }
    }
}
