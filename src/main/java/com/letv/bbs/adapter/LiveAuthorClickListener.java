/*
 * Opens the author's profile when the title of a VideoViewHolder row is tapped, by passing the
 * tapped view to the adapter's openAuthorProfile.
 */
package com.letv.bbs.adapter;

import android.view.View;

/**
 * 点击直播的名称，进入个人主页
 */
class LiveAuthorClickListener implements View.OnClickListener {
    final ThreadListAdapter adapter;

    LiveAuthorClickListener(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.openAuthorProfile(view);
    }
}
