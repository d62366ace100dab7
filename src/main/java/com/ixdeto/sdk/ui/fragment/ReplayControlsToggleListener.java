package com.ixdeto.sdk.ui.fragment;

import android.view.View;

class ReplayControlsToggleListener implements View.OnClickListener {
    final ViewReplayFragment fragment;

    ReplayControlsToggleListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Toggles the controls bar and seek bar together; the argument to delayHiddenSeekBar follows
     * whether they end up shown.
     */
    public void onClick(View v) {
        if (this.fragment.mRelativeLayout.getVisibility() == 0) {
            // The value 8 is View.GONE and 0 is View.VISIBLE.
            this.fragment.mRelativeLayout.setVisibility(8);
            this.fragment.mSeekBar.setVisibility(8);
            this.fragment.delayHiddenSeekBar(false);
            return;
        }
        this.fragment.mRelativeLayout.setVisibility(0);
        this.fragment.mSeekBar.setVisibility(0);
        this.fragment.delayHiddenSeekBar(true);
    }
}
