package com.ixdeto.sdk.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows the loading view, keeps message 200 ticking, and schedules a forced close on the main
 * looper.
 */
class StartLiveLoadingTimeoutTask implements Runnable {
	final StartLiveFragment fragment;
	StartLiveLoadingTimeoutTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		this.fragment.mLoadingView.setVisibility(View.VISIBLE);
		this.fragment.handler.sendEmptyMessageDelayed(200, 1000L);
		// close the live page after five seconds
		new Handler(Looper.getMainLooper()).postDelayed(new StartLiveFragment$58$1(StartLiveLoadingTimeoutTask.this), 5000L);
	}


}
