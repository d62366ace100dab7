/*
 * Click listener that sends the danmu button tap to the replay fragment's processDanmu, so the
 * toggle logic stays inside the fragment.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

class ReplayDanmuButtonClickListener implements View.OnClickListener {
    final ViewReplayFragment fragment;

    ReplayDanmuButtonClickListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The danmu button shows or hides the danmu.
     */
    public void onClick(View v) {
        this.fragment.processDanmu();
    }
}
