/*
 * Applies thread lists to GroupLatestRecycleDetailFragment's adapter on the handler's thread.
 * Message 1 carries latest threads posted by GroupLatestThreadCallback, and message 2 carries
 * stick threads posted by GroupLatestListCallback.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class GroupLatestHandler extends Handler {

    final GroupLatestRecycleDetailFragment fragment;

    GroupLatestHandler(GroupLatestRecycleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        List list;
        switch (msg.what) {
            case 1:
                list = (List) msg.obj;
                // A null or empty page adds nothing, but the spinner is still stopped and touches
                // are re-enabled below.
                if (list != null && list.size() > 0) {
                    fragment.adapter.addLatestThreads(list);
                }
                fragment. refreshLayout.setRefreshing(false);
                // Lets GroupLatestTouchListener pass touches to the list again after a
                // pull-to-refresh.
                fragment. notRefreshing = true;
                break;
            case 2:
                // Unlike message 1, this case passes the list on without a null or empty check.
                fragment.adapter.setStickThreads((List) msg.obj);
                break;
        }
    }
}
