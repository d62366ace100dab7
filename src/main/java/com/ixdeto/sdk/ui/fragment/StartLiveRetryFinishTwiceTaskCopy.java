/*
 * Retry runnable with the same steps as StartLiveRetryFinishTwiceTask, differing only in its log
 * text. Each run while not paused raises the shared connectTime by one. Below 3 it restarts the
 * live, setting the plan id when one exists. At 3 or more it closes the page, but only while
 * live_loading is still visible.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

import com.ixdeto.sdk.pushstream.manager.LiveManager;
import com.ixdeto.sdk.pushstream.manager.LiveManager.LivePattern;
import com.ixdeto.sdk.core.util.DebugLog;

/**
 * Retry runnable: connectTime is incremented first, so counts 1 and 2 retry startLive and count 3
 * or more closes while loading stays visible.
 */
class StartLiveRetryFinishTwiceTaskCopy implements Runnable {
	final StartLiveFragment fragment;

	StartLiveRetryFinishTwiceTaskCopy(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		if (!this.fragment.hasPaused) {
			this.fragment.connectTime = (1 + this.fragment.connectTime);
			// retry starting the live up to three times, then close if still loading
			if (this.fragment.connectTime < 3) {
				if ((this.fragment.planProgramId == 0) || (this.fragment.planProgramId == -1)) {
					this.fragment.recorderController.startLive(LiveManager.LivePattern.LIVE_START, false);
				} else {
					this.fragment.recorderController.setPlanProgramId(String.valueOf(this.fragment.planProgramId));
					this.fragment.recorderController.startLive(LiveManager.LivePattern.LIVE_START, false);
				}
			} else {
				// Any exception while closing, such as a missing activity, is ignored.
				try {
					if (this.fragment.live_loading.getVisibility() == View.VISIBLE) {
						// closeActivity is set before the listener so it is in place when
						// doBeforeCloseLive runs.
						this.fragment.closeActivity = "98";
						if (this.fragment.onCloseLiveListener != null) {
							this.fragment.onCloseLiveListener.doBeforeCloseLive();
						}
						this.fragment.getActivity().finish();

						this.fragment.thumbnailFileName = "";
						DebugLog.log("DoubleLive", "activity finish 5");
						this.fragment.getActivity().finish();
					}
				} catch (Exception e) {
				}
			}
		}
	}


}
