/*
 * Touch handler for the StatusListFragment list that consumes every touch while the swipe layout
 * is refreshing, so the list cannot be scrolled during a reload.
 */
package com.letv.bbs.home;

import android.view.MotionEvent;
import android.view.View;

class RefreshingTouchListener
        implements View.OnTouchListener {
    final StatusListFragment fragment;

    RefreshingTouchListener(StatusListFragment frag) {
        this.fragment = frag;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        return this.fragment.refreshLayout.isRefreshing();
    }
}
