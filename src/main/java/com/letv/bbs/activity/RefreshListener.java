/*
 * Listens for swipe-to-refresh gestures on FindLePaActivity's list.
 */
package com.letv.bbs.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final FindLePaActivity activity;

    RefreshListener(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }
}
