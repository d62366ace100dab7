/*
 * Runs the fragment's timed work: MSG_REFRESH reloads the first page of threads and schedules
 * itself again, and MSG_HIDE_EMPTY hides the empty banner.
 */
package com.letv.bbs.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.letv.bbs.download.HttpRequestFactory;

class LiveHandler extends Handler {
	
	final LiveFragment fragment;
	
	LiveHandler(LiveFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		    case LiveFragment.MSG_REFRESH:
		    	fragment.lastTid = 0;
		        HttpRequestFactory.getLiveThreads(fragment.context, fragment.threadManager.createLiveThreadCallback(), fragment.lastTid, "small", LiveFragment.PAGE_SIZE);
		    	fragment.refreshing = true;
		    	// Rescheduling makes the refresh repeat until the fragment removes MSG_REFRESH.
		    	fragment.handler.sendEmptyMessageDelayed(LiveFragment.MSG_REFRESH, LiveFragment.REFRESH_INTERVAL_MS);
		        break;
		    case LiveFragment.MSG_HIDE_EMPTY:
		    	fragment.emptyTextView.setVisibility(View.GONE);
		        break;
		}
	}

}
