package com.ixdeto.sdk.ui.fragment;

/**
 * Shows the fragment's alert dialog when posted.
 */
class StartLiveFragment$61 implements Runnable {
	final StartLiveFragment fragment;
	StartLiveFragment$61(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		this.fragment.showAlertDialog();
	}
}
