package com.ixdeto.sdk.ui.fragment;

import android.view.View;

/**
 * Shows the loading view; must run on the UI thread because it touches a view.
 */
class StartLiveFragment$59 implements Runnable {
	final StartLiveFragment fragment;
	StartLiveFragment$59(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		fragment.mLoadingView.setVisibility(View.VISIBLE);
	}
}
