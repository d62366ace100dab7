package com.ixdeto.sdk.ui.fragment;

import android.view.View;

class ViewReplayFragment$9 implements View.OnClickListener {
    final ViewReplayFragment fragment;

    ViewReplayFragment$9(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The danmu button shows or hides the danmu.
     */
    public void onClick(View v) {
        this.fragment.processDanmu();
    }
}
