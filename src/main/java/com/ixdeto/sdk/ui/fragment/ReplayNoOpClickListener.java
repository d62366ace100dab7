/*
 * Click listener that keeps a reference to the replay fragment but ignores every click.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

class ReplayNoOpClickListener implements View.OnClickListener {
    final ViewReplayFragment fragment;

    ReplayNoOpClickListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
    }
}
