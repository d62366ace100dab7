/*
 * Requests the next page of the group list when scrolling comes to rest with the last row visible,
 * using the same request as the pull-up listener.
 */
package com.letv.bbs.activity;

import android.widget.AbsListView;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.download.HttpRequestFactory;

class GroupSecondScrollListener implements AbsListView.OnScrollListener {
	
	final GroupSecondActivity activity;
	
	GroupSecondScrollListener(GroupSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Example: with 20 rows, the request fires only when the last visible position is 19 and
		// the list is idle.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1) {//判断列表滑到最底部
			
			
			// This listener and the pull-up listener advance the same nextPage counter.
			HttpRequestFactory.getGroupList(this.activity, activity.focusLoader.newSubCateListCallBack(), Integer.parseInt(activity.forumId), ++activity.nextPage, activity.pageSize,
					AccountHelper.getInstance(activity.getApplicationContext()).getUserId());
			
		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
