/*
 * Opens a profile page for the entry's uid: MyActivity when it is the signed-in user's own,
 * HisActivity otherwise.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.activity.HisActivity;
import com.letv.bbs.activity.MyActivity;
import com.letv.bbs.bean.UserFeedsBean;
import com.letv.bbs.utils.LemeLog;

class FeedProfileClickListener implements View.OnClickListener {

    final FeedAdapter adapter;
    final UserFeedsBean.UserFeeds feeds;

    FeedProfileClickListener(FeedAdapter adapter, UserFeedsBean.UserFeeds feeds) {
        this.adapter = adapter;
        this.feeds = feeds;
    }

    @Override
    public void onClick(View v) {
        // isCurrentUser is false whenever pageType is 1, so that page always opens HisActivity.
        // Either activity receives the uid as "hisuid".
        Intent intent = new Intent(adapter.context, adapter.isCurrentUser(feeds.uid) ? MyActivity.class
                : HisActivity.class);
        LemeLog.e("from:" + adapter.pageType);
        intent.putExtra("hisuid", feeds.uid);
        adapter.context.startActivity(intent);
    }

}
