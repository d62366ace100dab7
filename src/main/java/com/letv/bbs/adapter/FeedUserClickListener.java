/*
 * Passes the adapter's context and the entry's groupid and uid to ResourceUtils.openUserProfile.
 * bindHolder attaches it to the avatar and name except when pageType is 2, 3 or 4.
 */
package com.letv.bbs.adapter;

import android.view.View;

import com.letv.bbs.bean.UserFeedsBean;
import com.letv.bbs.utils.ResourceUtils;

class FeedUserClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final UserFeedsBean.UserFeeds feeds;

    FeedUserClickListener(FeedAdapter adapter, UserFeedsBean.UserFeeds feeds) {
        this.adapter = adapter;
        this.feeds = feeds;
    }

    @Override
    public void onClick(View v) {
        ResourceUtils.openUserProfile(adapter.context, feeds.groupid, feeds.uid);
    }

}
