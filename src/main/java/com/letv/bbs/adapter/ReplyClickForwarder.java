package com.letv.bbs.adapter;

import android.view.View;

/**
 * OnClickListener that forwards the clicked view to the adapter.
 */
class ReplyClickForwarder implements View.OnClickListener {
    final ThreadListAdapter adapter;

    ReplyClickForwarder(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Every forwarder routes to openThread, so this click opens the thread rather than
        // replying.
        adapter.openThread(v);
    }
}
