/*
 * Runnable that starts pushing the live stream through the fragment's recorder controller, unless
 * the fragment has paused.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.pushstream.manager.LiveManager.LivePattern;

class StartLiveTask implements Runnable {

	final StartLiveFragment fragment;
	
	StartLiveTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// When the fragment has paused, the run does nothing.
		if (!fragment.hasPaused) {
			// 0 and -1 both mean there is no plan program. A value such as 42 is passed as "42"
			// before starting, and any other value starts the live directly.
			if (fragment.planProgramId != 0 && fragment.planProgramId != -1) {
				fragment.recorderController.setPlanProgramId(String.valueOf(fragment.planProgramId));
				fragment.recorderController.startLive(LivePattern.LIVE_START, false);
			} else {
				fragment.recorderController.startLive(LivePattern.LIVE_START, false);
			}
		}
	}
}
