/*
 * Runnable that shows the loading view, queues message 200 on the fragment's handler one second
 * later, and posts a DelayedFinishTask to the main looper. The nested task holds the outer
 * runnable only to reach the fragment. It sets endStreamCause and immediateFinish, notifies the
 * close listener, and finishes the activity if one is still attached.
 */
package com.ixdeto.sdk.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ixdeto.sdk.core.util.DebugLog;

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
		new Handler(Looper.getMainLooper()).postDelayed(new DelayedFinishTask(StartLiveLoadingTimeoutTask.this), 5000L);
	}

	/**
	 * Finishes the activity after the delay set in the outer runnable; the close listener runs before
	 * finish.
	 */
	static class DelayedFinishTask implements Runnable {
		final StartLiveLoadingTimeoutTask outer;
		DelayedFinishTask(StartLiveLoadingTimeoutTask outer) {
			this.outer = outer;
		}

		public void run() {
			// These fields are set before the listener runs, so doBeforeCloseLive sees the final
			// end state.
			outer.fragment.endStreamCause = 1;
			outer.fragment.immediateFinish = true;
			DebugLog.log("DoubleLive", "activity finish 16");
			if (outer.fragment.onCloseLiveListener != null) {
				outer.fragment.onCloseLiveListener.doBeforeCloseLive();
			}
			// The fragment may have been detached during the five-second delay, so finish is
			// skipped when there is no activity. The listener has already run either way.
			if (outer.fragment.getActivity() != null) {
				outer.fragment.getActivity().finish();
			}
		}
	}
}
