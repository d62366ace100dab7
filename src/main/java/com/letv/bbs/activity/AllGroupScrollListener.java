/*
 * Pages a category's group list as the user scrolls. onScroll keeps a flag for whether the last
 * row is visible. When scrolling then stops, onScrollStateChanged asks the server for the next
 * page of activity.catId through the group manager's sub-category callback. It uses the activity's
 * startPage, pageSize and catId, which the two share.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;
import android.widget.AbsListView;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.download.HttpRequestFactory;

/**
 * Right list of AllGroupActivity: reaching its end asks for the next page of the chosen category.
 */
class AllGroupScrollListener implements AbsListView.OnScrollListener {

    final AllGroupActivity activity;
    private boolean atEnd;

    AllGroupScrollListener(AllGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the stop of a scroll counts, so one request goes out per stop and not one per
        // scroll frame. No request is made while no category is chosen.
        if (scrollState == SCROLL_STATE_IDLE && atEnd && !TextUtils.isEmpty(activity.catId)) {
            // isRefreshing keeps the list where it is when the next page is appended.
            activity.isRefreshing = true;
            // The page number is raised before the request, so the call asks for the page after
            // the one already shown.
            activity.startPage++;
            HttpRequestFactory.getGroupList(activity.context, activity.groupManager.newSubCateListCallBack(),
                    Integer.parseInt(activity.catId), activity.startPage, activity.pageSize,
                    AccountHelper.getInstance(activity.getApplicationContext()).getUserId());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, first 10, visible 5 and total 15 gives 15 >= 15, so the list is at its end.
        // An empty list (total 0) never counts as being at its end.
        atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
    }
}
