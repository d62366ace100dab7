package com.letv.bbs.adapter;

import android.view.View;

/**
 * OnClickListener that forwards the clicked view to the adapter.
 */
class LikeClickForwarder implements View.OnClickListener {
    final ThreadListAdapter adapter;

    LikeClickForwarder(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A like tap does not toggle anything here; it opens the thread through openThread.
        adapter.openThread(v);
    }
}
