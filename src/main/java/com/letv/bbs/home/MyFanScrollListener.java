/*
 * Drives load-more for the fans list. When the list settles with its last row visible, the next
 * page is requested with the fragment's requestManager, userId and pageSize, and
 * FansLoadMoreCallback handles the answer.
 */
package com.letv.bbs.home;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.letv.bbs.bean.UserFansBean;
import com.letv.bbs.download.HttpRequestFactory;

/**
 * Requests the next fans page when scrolling stops with the last row visible.
 */
public class MyFanScrollListener implements OnScrollListener {
	final MyFanFragment fragment;

	public MyFanScrollListener(MyFanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only the idle state triggers a load, so touch scrolls and flings request nothing until
		// they stop.
		switch (scrollState) {
		case SCROLL_STATE_IDLE:
			// With an empty list count - 1 is -1, so the condition depends on what
			// getLastVisiblePosition returns there.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				// ++pageIndex advances before the request; FansLoadMoreCallback restores it on
				// failure.
				HttpRequestFactory.getUserFans(fragment.context,
						fragment.requestManager.request(UserFansBean.class, new FansLoadMoreCallback(fragment)), fragment.userId,
						++fragment.pageIndex, fragment.pageSize);
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

}
