package com.letv.bbs.adapter;

import android.view.View;

/**
 * OnClickListener that forwards the clicked view to the adapter.
 */
class ShareClickForwarder implements View.OnClickListener {
    final ThreadListAdapter adapter;

    ShareClickForwarder(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Same target as the other forwarders: a share tap opens the thread via openThread.
        adapter.openThread(v);
    }
}
