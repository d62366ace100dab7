package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.pushstream.manager.LiveManager;
import com.ixdeto.sdk.pushstream.manager.LiveManager.LivePattern;

/**
 * Starts the live unless paused; plan ids 0 and -1 skip setting a plan program id.
 */
class StartLiveUnlessPausedTaskCopy implements Runnable {
	final StartLiveFragment fragment;
	StartLiveUnlessPausedTaskCopy(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		LiveManager.LivePattern currentPattern;
		if (!this.fragment.hasPaused) {
			if ((this.fragment.planProgramId == 0) || (this.fragment.planProgramId == -1)) {
				LiveManager.LivePattern startPattern = LiveManager.LivePattern.LIVE_START;
				this.fragment.recorderController.startLive(startPattern, false);
				return;
			}
			this.fragment.recorderController.setPlanProgramId(String.valueOf(this.fragment.planProgramId));
			currentPattern = LiveManager.LivePattern.LIVE_START;
			this.fragment.recorderController.startLive(currentPattern, false);
		}
	}
}
