/*
 * Registered with an MRelativelayout as its horizontal-scroll callback; because scrollDistance has
 * no body, horizontal scrolls change nothing in the fragment.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.view.MRelativelayout;
import com.ixdeto.sdk.ui.view.MRelativelayout.OnScrollHorizontalListener;

/**
 * Horizontal scroll listener. The scroll distance is ignored.
 */
class ViewLiveHorizontalScrollListener implements MRelativelayout.OnScrollHorizontalListener {
    final ViewLiveFragment fragment;

    ViewLiveHorizontalScrollListener(ViewLiveFragment viewLiveFragment) {
        this.fragment = viewLiveFragment;
    }

    public void scrollDistance(float f) {
    }
}
