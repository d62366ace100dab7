package com.letv.bbs.adapter;

import android.view.View;

/**
 * OnClickListener that forwards the clicked view to the adapter.
 */
class FollowClickForwarder implements View.OnClickListener {
    final ThreadListAdapter adapter;

    FollowClickForwarder(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A follow tap is handled as opening the thread, like every other forwarder.
        adapter.openThread(v);
    }
}
