/*
 * Opens the author's profile when the name text of a ThreadViewHolder row is tapped, by passing
 * the tapped view to the adapter's openAuthorProfile.
 */
package com.letv.bbs.adapter;

import android.view.View;

/**
 * 点击名称，进入个人主页
 */
class AuthorClickListener implements View.OnClickListener {
    final ThreadListAdapter adapter;

    AuthorClickListener(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.openAuthorProfile(view);
    }
}
