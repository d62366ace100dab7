/*
 * Opens TopicPostDetailActivity for a post row, passing the entry's objid as "ttid". An objid of
 * "0" does nothing.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.TopicPostDetailActivity;
import com.letv.bbs.bean.UserFeedsBean;

class FeedPostClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final UserFeedsBean.UserFeeds feeds;

    FeedPostClickListener(FeedAdapter adapter, UserFeedsBean.UserFeeds feeds) {
        this.adapter = adapter;
        this.feeds = feeds;
    }

    @Override
    public void onClick(View v) {
        // Only the exact string "0" is skipped; a null objid still starts the activity, with a
        // null extra.
        if (!"0".equals(feeds.objid)) {
            Intent intent = new Intent(adapter.context, TopicPostDetailActivity.class);
            intent.putExtra("ttid", feeds.objid);
            adapter.context.startActivity(intent);
        }

    }

}
