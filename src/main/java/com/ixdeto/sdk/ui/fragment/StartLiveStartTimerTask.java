/*
 * Runnable run alongside message 200 that may start mLoverPersView's chrono and always queues
 * message 200 again on the fragment's handler.
 */
package com.ixdeto.sdk.ui.fragment;

import android.text.TextUtils;

/**
 * Starts the timer only when a push URL exists and no retry has happened, then reschedules message
 * 200 in one second.
 */
class StartLiveStartTimerTask implements Runnable {
	final StartLiveFragment fragment;
	StartLiveStartTimerTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		// TextUtils.isEmpty is true for both null and empty strings, so either one counts as no
		// push URL.
		if ((!TextUtils.isEmpty(this.fragment.mPushUrl)) && (this.fragment.retrytime == 0))
		{
			this.fragment.mLoverPersView.startChrono();
		}
		this.fragment.handler.sendEmptyMessageDelayed(200, 1000L);
	}
}
