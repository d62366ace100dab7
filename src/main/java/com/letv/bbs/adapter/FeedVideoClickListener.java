/*
 * Click handler that opens VideoDetailsActivity for a feed item, passing objid as "vid".
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.VideoDetailsActivity;
import com.letv.bbs.bean.UserFeedsBean;

class FeedVideoClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final UserFeedsBean.UserFeeds feeds;

    FeedVideoClickListener(FeedAdapter adapter, UserFeedsBean.UserFeeds feeds) {
        super();
        this.adapter = adapter;
        this.feeds = feeds;
    }


    @Override
    public void onClick(View view) {
        // An objid of "0" makes the click do nothing.
        if (!"0".equals(feeds.objid)) {
            Intent intent = new Intent(adapter.context, VideoDetailsActivity.class);
            // Concatenating with "" passes the extra as a String whatever objid's declared type
            // is.
            intent.putExtra("vid", "" + feeds.objid);
            adapter.context.startActivity(intent);
        }
    }
}
