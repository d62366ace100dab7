/*
 * Slide toast callback for the replay fragment; its show and dismiss hooks are both empty.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.view.SlideToastCallback;

class ReplaySlideToastCallback implements SlideToastCallback {
    final ViewReplayFragment fragment;

    ReplaySlideToastCallback(ViewReplayFragment fragment) {
        this.fragment = fragment;
    }

    public void onShow() {
    }

    public void onDismiss() {
    }
}
