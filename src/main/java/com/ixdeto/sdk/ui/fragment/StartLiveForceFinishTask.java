/*
 * Runnable that ends the start-live page when run. It sets endStreamCause 1 and immediateFinish,
 * calls the optional pre-close listener, then finishes the activity.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.util.DebugLog;

/**
 * Forces the page closed with endStreamCause 1; the listener must run before finish so it sees the
 * live still open.
 */
class StartLiveForceFinishTask implements Runnable {
	final StartLiveFragment fragment;
	StartLiveForceFinishTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		this.fragment.endStreamCause = 1;
		this.fragment.immediateFinish = true;
		DebugLog.log("DoubleLive", "activity finish 17");
		if (this.fragment.onCloseLiveListener != null) {
			this.fragment.onCloseLiveListener.doBeforeCloseLive();
		}
		// getActivity() is used without a check, so the task must run while the fragment is
		// attached.
		this.fragment.getActivity().finish();
	}
}
