package com.letv.bbs.adapter;

import android.view.View;

/**
 * OnClickListener that forwards the clicked view to the adapter.
 */
class MoreClickForwarder implements View.OnClickListener {
    final ThreadListAdapter adapter;

    MoreClickForwarder(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The more button opens the thread; no menu is shown by this listener.
        adapter.openThread(v);
    }
}
