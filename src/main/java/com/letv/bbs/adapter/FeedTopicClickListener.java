/*
 * Opens TopicPostDetailActivity for a topic row, passing objid as "ttid". The logic matches
 * FeedPostClickListener, and objid "0" does nothing.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.TopicPostDetailActivity;
import com.letv.bbs.bean.UserFeedsBean;

class FeedTopicClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final UserFeedsBean.UserFeeds feeds;

    FeedTopicClickListener(FeedAdapter adapter, UserFeedsBean.UserFeeds feeds) {
        this.adapter = adapter;
        this.feeds = feeds;
    }

    @Override
    public void onClick(View v) {
        if (!"0".equals(feeds.objid)) {
            Intent intent = new Intent(adapter.context, TopicPostDetailActivity.class);
            intent.putExtra("ttid", feeds.objid);
            adapter.context.startActivity(intent);
        }

    }

}
