/*
 * Runnable that defers showAlertDialog so the call can be posted and run later instead of at once.
 */
package com.ixdeto.sdk.ui.fragment;

/**
 * Shows the fragment's alert dialog when posted.
 */
class StartLiveShowAlertTask implements Runnable {
	final StartLiveFragment fragment;
	StartLiveShowAlertTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		this.fragment.showAlertDialog();
	}
}
