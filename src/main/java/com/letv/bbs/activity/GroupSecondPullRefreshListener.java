/*
 * Handles pull-up on the group list. With a network connection and a known forumId, it requests
 * the next page through the focus loader's sub-category callback. Otherwise it ends the refresh at
 * once, showing a network error toast when offline. Pull-down does nothing.
 */
package com.letv.bbs.activity;

import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.letv.bbs.ResourceIds;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.download.NetworkUtils;

public class GroupSecondPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final GroupSecondActivity activity;
	
	public GroupSecondPullRefreshListener(GroupSecondActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	/**
	 * Loads the next page only when the network is up; offline a toast is shown and the refresh ends.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		boolean flag  = NetworkUtils.isNetworkAvailable(this.activity);
		
		if (flag){
			if (activity.forumId!=null){
				// nextPage is pre-incremented, so with nextPage 1 the request asks for page 2, and
				// the field stays at 2 even if the request fails. forumId must parse as an int.
				HttpRequestFactory.getGroupList(activity, activity.focusLoader.newSubCateListCallBack(), Integer.parseInt(activity.forumId), ++activity.nextPage, activity.pageSize,
						AccountHelper.getInstance(activity.getApplicationContext()).getUserId());
			} else {
				refreshView.onRefreshComplete();
			}
		}else {
			Toast.makeText(activity,ResourceIds.string.network_error,Toast.LENGTH_SHORT).show();
			refreshView.onRefreshComplete();
		}
	}
}
