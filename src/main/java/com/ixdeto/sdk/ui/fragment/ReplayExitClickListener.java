/*
 * Exit button handler. It sets exitPlayer, releases the danmaku view, and then finishes the host
 * activity.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

class ReplayExitClickListener implements View.OnClickListener {
    final ViewReplayFragment fragment;

    ReplayExitClickListener(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.exitPlayer = true;
        // The danmaku view is released before finish() is called, while the activity is still
        // running.
        this.fragment.releaseDanmuView();
        this.fragment.getActivity().finish();
    }
}
