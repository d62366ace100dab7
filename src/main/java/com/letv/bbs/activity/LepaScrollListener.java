/*
 * Records the position of the last visible row in the activity's lastVisibleItem on every scroll
 * step, and logs the adapter's last index whenever the scroll state changes.
 */
package com.letv.bbs.activity;

import android.support.v7.widget.RecyclerView;

import com.letv.bbs.utils.LemeLog;

class LepaScrollListener extends RecyclerView.OnScrollListener {

    final FindLePaActivity activity;

    LepaScrollListener(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // With an empty adapter, the logged value is -1.
        LemeLog.printI("FindLePaActivity", "" + (activity.lepaAdapter.getItemCount() - 1));
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.lastVisibleItem == activity.lepaAdapter.getItemCount() - 1) {
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Updated on every scroll callback, so lastVisibleItem always reflects the latest layout
        // position.
        activity.lastVisibleItem = activity.layoutManager.findLastVisibleItemPosition();
        LemeLog.printI("FindLePaActivity", "lastVisibleItem:=" + activity.lastVisibleItem);
        super.onScrolled(recyclerView, dx, dy);

    }
}
