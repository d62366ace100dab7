/*
 * Runnable that makes a single live start through recorderController with LIVE_START and false. It
 * leaves connectTime alone, so it can be posted again and again without reaching any close path.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.pushstream.manager.LiveManager;
import com.ixdeto.sdk.pushstream.manager.LiveManager.LivePattern;

/**
 * Starts the live stream unless the fragment has paused; plan ids 0 and -1 mean no plan, so
 * setPlanProgramId is skipped for them.
 */
class StartLiveUnlessPausedTask implements Runnable {
	final StartLiveFragment fragment;

	StartLiveUnlessPausedTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		if (!this.fragment.hasPaused) {
			if ((this.fragment.planProgramId == 0) || (this.fragment.planProgramId == -1)) {
				this.fragment.recorderController.startLive(LiveManager.LivePattern.LIVE_START, false);
				return;
			}
			// The plan id is passed as its decimal string, so 7 becomes "7".
			this.fragment.recorderController.setPlanProgramId(String.valueOf(this.fragment.planProgramId));
			this.fragment.recorderController.startLive(LiveManager.LivePattern.LIVE_START, false);
		}
	}
}
