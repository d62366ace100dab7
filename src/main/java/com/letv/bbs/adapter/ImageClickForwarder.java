package com.letv.bbs.adapter;

import android.view.View;

/**
 * OnClickListener that forwards the clicked view to the adapter.
 */
class ImageClickForwarder implements View.OnClickListener {
    final ThreadListAdapter adapter;

    ImageClickForwarder(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // An image tap opens the thread through openThread, like the sibling forwarders.
        adapter.openThread(v);
    }
}
