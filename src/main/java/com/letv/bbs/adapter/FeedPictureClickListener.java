/*
 * Click handler that opens SlidePictureDetalisActivity for a feed item and passes its objid under
 * "replay_all".
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.SlidePictureDetalisActivity;
import com.letv.bbs.bean.UserFeedsBean;

class FeedPictureClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final UserFeedsBean.UserFeeds feeds;

    FeedPictureClickListener(FeedAdapter adapter, UserFeedsBean.UserFeeds feeds) {
        super();
        this.adapter = adapter;
        this.feeds = feeds;
    }

    @Override
    public void onClick(View view) {
        // An objid of "0" makes the click do nothing. A null objid passes this check.
        if (!"0".equals(feeds.objid)) {
            Intent intent = new Intent(adapter.context, SlidePictureDetalisActivity.class);
            intent.putExtra("replay_all", feeds.objid);
            adapter.context.startActivity(intent);
        }
    }
}
