/*
 * Opens the author's profile when the cover of a VideoViewHolder row is tapped, by passing the
 * tapped view to the adapter's openAuthorProfile.
 */
package com.letv.bbs.adapter;

import android.view.View;

/**
 * 点击直播的头像，进入个人主页
 */
class LiveAvatarClickListener implements View.OnClickListener {
    final ThreadListAdapter adapter;

    LiveAvatarClickListener(ThreadListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.openAuthorProfile(view);
    }
}
