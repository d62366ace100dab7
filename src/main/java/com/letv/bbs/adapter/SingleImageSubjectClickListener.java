/*
 * Opens the thread detail page when the subject text of a GroupViewHolder row is tapped, by
 * passing the tapped view to the adapter's openThread.
 */
package com.letv.bbs.adapter;

import android.view.View;

/**
 * 点击跳转详情
 */
class SingleImageSubjectClickListener implements View.OnClickListener {
    final ThreadListAdapter adapter;

    SingleImageSubjectClickListener(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.openThread(view);
    }
}
