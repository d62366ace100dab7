/*
 * Runnable that only reveals the fragment's mLoadingView. Nothing here hides it again or schedules
 * any follow-up.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Shows the loading view; must run on the UI thread because it touches a view.
 */
class StartLiveShowLoadingTask implements Runnable {
	final StartLiveFragment fragment;
	StartLiveShowLoadingTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.mLoadingView.setVisibility(View.VISIBLE);
	}
}
