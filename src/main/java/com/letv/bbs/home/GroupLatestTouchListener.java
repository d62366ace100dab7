/*
 * Blocks touches on the latest-thread list during pull-to-refresh. Returning true consumes the
 * event so the list cannot scroll; returning false lets the list handle the touch normally.
 */
package com.letv.bbs.home;

import android.view.MotionEvent;
import android.view.View;

class GroupLatestTouchListener implements View.OnTouchListener {
    final GroupLatestRecycleDetailFragment fragment;

    GroupLatestTouchListener(GroupLatestRecycleDetailFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (fragment.notRefreshing) {
            return false;
        } else {
            return true;
        }
    }
}
