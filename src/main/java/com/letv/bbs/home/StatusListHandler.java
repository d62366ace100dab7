/*
 * Main-thread handler that applies a status page to StatusListFragment. For message 1, it uses the
 * fragment's refreshing flag to choose between replacing the list and appending to it, and its
 * scrollToTop flag to decide whether to jump to the first row.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

class StatusListHandler extends Handler {
    final StatusListFragment fragment;

    StatusListHandler(StatusListFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            default:
                return;
            // With refreshing false (a tab switch or pull refresh), the adapter is cleared and
            // pageIndex returns to 1, so the next load-more asks for page 2. The empty view is
            // shown for 1000 ms, after which HideViewRunnable hides it.
            case 1:
                this.fragment.statusList = (List) msg.obj;
                if (!this.fragment.refreshing) {
                    this.fragment.adapter.clearStatuses();
                    this.fragment.pageIndex = 1;
                    this.fragment.emptyView.setVisibility(View.VISIBLE);
                    this.fragment.handler.postDelayed(new HideViewRunnable(this), 1000L);
                }
                // A null or empty page adds nothing, but the spinner is still stopped below.
                if (this.fragment.statusList != null && this.fragment.statusList.size() > 0) {
                    this.fragment.adapter.addStatuses(this.fragment.statusList);
                }
                this.fragment.refreshLayout.setRefreshing(false);
                if (this.fragment.scrollToTop) {
                    this.fragment.listView.setSelection(0);
                }
                this.fragment.preferences.removeNow("update_ui");
        }
    }
}
