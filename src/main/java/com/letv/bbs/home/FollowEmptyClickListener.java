/*
 * Retries the first feed page when the empty or error layout is tapped, only with a network. It
 * shows the loading state, resets the paging cursor and sends the same request as a swipe refresh,
 * through the fragment's callback; offline taps do nothing.
 */
package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.UserFeedsBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.NetworkUtil;
import com.letv.bbs.widget.EmptyLayout;

class FollowEmptyClickListener implements View.OnClickListener {
    final FollowDynamicFragment followFragment;

    FollowEmptyClickListener(FollowDynamicFragment followFragment){
        this.followFragment = followFragment;
    }
    @Override
    public void onClick(View v) {
        if (NetworkUtil.isNetworkConnected(followFragment.getActivity())) {
            followFragment.emptyLayout.setLoadState(EmptyLayout.STATE_LOADING);
            followFragment.lastFeedId = "";
            HttpRequestFactory.getUserFeeds(this.followFragment.attachedContext, this.followFragment.jsonParser.request(UserFeedsBean.class, this.followFragment.dataCallback), followFragment.uid, FollowDynamicFragment.PAGE_SIZE, followFragment.lastFeedId);
        }
    }
}
