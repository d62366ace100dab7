/*
 * Updates FindLePaActivity's list on the thread that created this handler, in response to message
 * codes sent by the loading and sorting callbacks. Code 101 shows the full lepaList and code 102
 * shows filteredList. Both codes stop the refresh spinner, set isFirstLoad (which
 * TouchBlockListener checks before letting touches through) and pick the empty-view state. Any
 * other code is ignored.
 */
package com.letv.bbs.activity;

import android.os.Handler;
import android.os.Message;

import com.letv.bbs.widget.EmptyLayout;

class LepaHandler extends Handler {

    final FindLePaActivity activity;

    /**
     * The no-argument Handler constructor binds to the current thread's Looper, so this must be
     * built on a thread that has one, such as the main thread.
     */
    LepaHandler(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 101:
                activity.lepaAdapter.clear();
                activity.lepaAdapter.addItems(activity.lepaList);
                activity.refreshLayout.setRefreshing(false);
                activity.isFirstLoad = true;
                // STATE_EMPTY is used for an empty list and STATE_HIDDEN for a non-empty one.
                if (activity.lepaList.size() <= 0) {
                    activity.emptyLayout.setLoadState(EmptyLayout.STATE_EMPTY);
                } else {
                    activity.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
                }
                break;
            case 102:
                activity.lepaAdapter.clear();
                activity.lepaAdapter.addItems(activity.filteredList);
                activity.refreshLayout.setRefreshing(false);
                activity.isFirstLoad = true;
                if (activity.filteredList.size() <= 0) {
                    activity.emptyLayout.setLoadState(EmptyLayout.STATE_EMPTY);
                } else {
                    activity.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
                }
                break;
        }
    }
}
