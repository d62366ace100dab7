/*
 * Launches ShowWebActivity from a feed row, using the adapter's context and passing the feed's
 * objid as the thread id extra.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.ShowWebActivity;
import com.letv.bbs.bean.UserFeedsBean;

/**
 * Opens the thread page for objid, unless it is "0". Thread view is selected with PAGE_THREAD.
 */
class FeedWebClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final UserFeedsBean.UserFeeds feeds;

    FeedWebClickListener(FeedAdapter adapter, UserFeedsBean.UserFeeds feeds) {
        super();
        this.feeds = feeds;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (!"0".equals(feeds.objid)) {
            Intent intent = new Intent(adapter.context, ShowWebActivity.class);
            intent.putExtra("show_page", ShowWebActivity.PAGE_THREAD);
            intent.putExtra("view_thread_tid", feeds.objid);
            // The new-task flag lets the start succeed when the adapter's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adapter.context.startActivity(intent);
        }
    }
}
