/*
 * Click handler that opens PersonalActivity for a user taken from the feed's follow list.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.PersonalActivity;
import com.letv.bbs.bean.UserFeedsBean;

class FollowUserClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final UserFeedsBean.UserFeeds feeds;

    FollowUserClickListener(FeedAdapter adapter, UserFeedsBean.UserFeeds feeds) {
        super();
        this.adapter = adapter;
        this.feeds = feeds;
    }

    @Override
    public void onClick(View view) {
        // A null or empty follow list ignores the click. Otherwise the last entry is used, so with
        // 3 entries the uid at index 2 is sent.
        if (feeds.followlist != null && feeds.followlist.size() != 0) {
            int lastIndex = feeds.followlist.size() - 1;
            Intent intent = new Intent(adapter.context, PersonalActivity.class);
            intent.putExtra("user_id", feeds.followlist.get(lastIndex).uid);
            adapter.context.startActivity(intent);
        }
    }
}
