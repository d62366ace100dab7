/*
 * Handles feed responses for FollowDynamicFragment and writes its adapter, paging cursor and flags
 * directly. A success with items hides the empty layout and either appends the rows (load-more) or
 * replaces them, then stores the last feed id as the cursor for the next page. Both success and
 * failure stop the swipe spinner and clear isLoadMore so another page can be requested.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.UserFeedsBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.NetworkUtil;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

class FollowDataCallback extends RequestCallBackAdapter<UserFeedsBean> {
    final FollowDynamicFragment followFragment;


    FollowDataCallback(FollowDynamicFragment followFragment){
        this.followFragment = followFragment;
    }
    @Override
    public void onFailure(HttpException exception, String msg) {
        // STATE_FAILED is used when a network is present and STATE_ERROR when there is none, as
        // in the offline paths.
        followFragment.emptyLayout.setLoadState(NetworkUtil.isNetworkConnected(followFragment.getActivity()) ? EmptyLayout.STATE_FAILED : EmptyLayout.STATE_ERROR);
        LemeLog.printI(FollowDynamicFragment.TAG, "testUserFeeds onFailure , var2: " + msg);
        if (followFragment.refreshLayout != null) {
            followFragment.refreshLayout.setRefreshing(false);
        }
        followFragment.isLoadMore = false;
    }

    @Override
    public void onSuccess(UserFeedsBean userFeedsBean) {
        List<UserFeedsBean.UserFeeds> userFeedList = userFeedsBean.data;
        LemeLog.printI(FollowDynamicFragment.TAG, "testUserFeeds onSuccess " + userFeedList);
        if (userFeedList != null && userFeedList.size() > 0) {
            followFragment.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
            // A full page of 10 means more may follow; a page of 7 sets hasMore false, so
            // onLoadMore stops requesting.
            followFragment.hasMore = userFeedList.size() == FollowDynamicFragment.PAGE_SIZE;
            if (followFragment.isLoadMore) {
                followFragment.adapter.appendFeeds(userFeedList);
            } else {
                followFragment.adapter.replaceFeeds(userFeedList);
            }
            // The cursor becomes the feedid of the last item, for example the 10th item of a full
            // page.
            followFragment.lastFeedId = userFeedList.size() > 0 ? userFeedList.get(userFeedList.size() - 1).feedid : "";

        } else {
            followFragment.hasMore = false;
            // An empty load-more page keeps the existing rows; only an empty first page on an
            // empty list shows the empty state.
            if (!followFragment.isLoadMore && followFragment.isListEmpty()) {
                followFragment.emptyLayout.setLoadState(EmptyLayout.STATE_EMPTY);
            }
        }
        followFragment.refreshLayout.setRefreshing(false);
        followFragment.isLoadMore = false;

    }
}
