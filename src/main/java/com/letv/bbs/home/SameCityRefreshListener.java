/*
 * Swipe-to-refresh listener that hands each pull gesture to SameCityFragment.refresh, which
 * performs the actual reload.
 */
package com.letv.bbs.home;

import android.support.v4.widget.SwipeRefreshLayout;

class SameCityRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {
    final SameCityFragment fragment;

    SameCityRefreshListener(SameCityFragment paramSameCityFragment) {
        this.fragment = paramSameCityFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.refresh();
    }
}
