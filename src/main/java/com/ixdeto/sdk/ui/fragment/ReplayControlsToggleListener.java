/*
 * Click handler that toggles the playback controls. The layout and the seek bar are shown or
 * hidden together, and the choice depends only on the layout's current visibility.
 * delayHiddenSeekBar is called with true when showing and with false when hiding.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

class ReplayControlsToggleListener implements View.OnClickListener {
    final ViewReplayFragment fragment;

    ReplayControlsToggleListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        // The seek bar's own visibility is never checked; it always follows the layout.
        if (this.fragment.mRelativeLayout.getVisibility() == View.VISIBLE) {
            this.fragment.mRelativeLayout.setVisibility(View.GONE);
            this.fragment.mSeekBar.setVisibility(View.GONE);
            this.fragment.delayHiddenSeekBar(false);
            return;
        }
        this.fragment.mRelativeLayout.setVisibility(View.VISIBLE);
        this.fragment.mSeekBar.setVisibility(View.VISIBLE);
        this.fragment.delayHiddenSeekBar(true);
    }
}
