package com.letv.bbs.home;

import android.view.View;

import com.letv.bbs.bean.LePaiLiveThreadBean.LePaiLiveThread;
import com.lidroid.xutils.exception.HttpException;
import com.letv.bbs.manager.LePaiLiveCallback;

import java.util.List;

/**
 * Receives live-thread pages from LePaiManager and merges them into the fragment's adapter.
 */
class LiveThreadListener implements LePaiLiveCallback {
	
	final LiveFragment fragment;
	
	LiveThreadListener(LiveFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String json, String pagination) {
		List<LePaiLiveThread> liveThreads = fragment.threadManager.getLiveThreads();
		fragment.setLoadSucceeded();
		// During a refresh the empty-text banner shows and is hidden after one second by
		// MSG_HIDE_EMPTY.
		if (fragment.refreshing) {
			fragment.emptyTextView.setVisibility(View.VISIBLE);
			fragment.handler.removeMessages(LiveFragment.MSG_HIDE_EMPTY);
			fragment.handler.sendEmptyMessageDelayed(LiveFragment.MSG_HIDE_EMPTY, 1000);
		}
		if (!liveThreads.isEmpty()) {
			int tid = Integer.parseInt(liveThreads.get(liveThreads.size() - 1).tid);
			// A page ending on the current lastTid is treated as already loaded and skipped.
			if (tid != fragment.lastTid) {
				// A changed page arriving during a refresh replaces the old list.
				if (fragment.refreshing) {
					fragment.adapter.clear();
					fragment.refreshing = false;
				}
				fragment.adapter.appendAll(liveThreads);
				fragment.lastTid = tid;
			}
			
		}
		// Ends the refresh and stops the spinner whether or not data changed.
		fragment.refreshing = false;
		fragment.refreshLayout.setRefreshing(false);
	}

	@Override
	public void onFailure(HttpException exception, String errInfo) {
		fragment.setLoadFailed();
		fragment.refreshLayout.setRefreshing(false);
	}
	
}
