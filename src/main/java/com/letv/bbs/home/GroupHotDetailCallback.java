/*
 * Passes thread-action results for the hot detail screen to GroupHotRecycleDetailFragment's views.
 * On completion it reads the hot list from the fragment's stickDataManager and posts it to the
 * fragment's handler as message 1. On failure it shows the failed state, stops the spinner, clears
 * loadingMore and shows a toast.
 */
package com.letv.bbs.home;

import android.widget.Toast;

import com.letv.bbs.R;
import com.letv.bbs.manager.ThreadActionListener;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.widget.EmptyLayout;
import com.lidroid.xutils.exception.HttpException;

import java.util.List;

//热点详情回调
public class GroupHotDetailCallback implements ThreadActionListener {
	final GroupHotRecycleDetailFragment fragment;

	public GroupHotDetailCallback(GroupHotRecycleDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onActionComplete(String oldThreadId, String newThreadId) {
		List hotThreadList = fragment.stickDataManager.getHotThreadList();
		// The list goes through the handler rather than being applied here, so the fragment's
		// handler decides how message 1 is shown.
		fragment.handler.obtainMessage(1, hotThreadList).sendToTarget();
		fragment.emptyLayout.setLoadState(EmptyLayout.STATE_HIDDEN);
		LemeLog.printI("GroupHotRecycleDetialFragment", "hotThreadList:=" + hotThreadList.size());
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		fragment.emptyLayout.setLoadState(EmptyLayout.STATE_FAILED);
		fragment.refreshLayout.setRefreshing(false);
		fragment.loadingMore = false;
		Toast.makeText(fragment.context, R.string.begin_loading_failed, Toast.LENGTH_SHORT).show();
	}
}
