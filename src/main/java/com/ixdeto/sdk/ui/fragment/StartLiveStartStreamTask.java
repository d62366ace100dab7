/*
 * Runnable that starts the fragment's outgoing stream once the camera layout is visible.
 * Non-masters go through the fragment's startPushStream and return early. Masters go through
 * recorderController.startLive with LIVE_START and a false second argument. Both paths leave the
 * flash icon visible as isShowSwitchFlashImg says and showing unbolt_background.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

import com.ixdeto.sdk.pushstream.manager.LiveManager;
import com.ixdeto.sdk.pushstream.manager.LiveManager.LivePattern;
import com.ixdeto.sdk.ui.core.R;

/**
 * Shows the camera layout and starts streaming: non-masters push directly, masters start the live,
 * passing the plan id unless it is 0 or -1.
 */
class StartLiveStartStreamTask implements Runnable {
	final StartLiveFragment fragment;
	StartLiveStartStreamTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		// Holds the pattern passed to startLive, and both master branches choose LIVE_START.
		LiveManager.LivePattern currentPattern;
		if (!this.fragment.isMaster()) {
			this.fragment.mCameraRecordLayout.setVisibility(View.VISIBLE);
			this.fragment.mFlashIV.setVisibility(this.fragment.isShowSwitchFlashImg());
			this.fragment.mFlashIV.setImageResource(R.drawable.unbolt_background);
			this.fragment.startPushStream();
			return;
		}
		// Master path; the flash icon is set up after startLive here, but before streaming on the
		// non-master path.
		this.fragment.mCameraRecordLayout.setVisibility(View.VISIBLE);
		if ((this.fragment.planProgramId == 0) || (this.fragment.planProgramId == -1)) {
			currentPattern = LiveManager.LivePattern.LIVE_START;
			this.fragment.recorderController.startLive(currentPattern, false);
		} else {
			// For example, planProgramId 42 is passed as "42" before the start.
			this.fragment.recorderController.setPlanProgramId(String.valueOf(this.fragment.planProgramId));
			currentPattern = LiveManager.LivePattern.LIVE_START;
			this.fragment.recorderController.startLive(currentPattern, false);
		}
		this.fragment.mFlashIV.setVisibility(this.fragment.isShowSwitchFlashImg());
		this.fragment.mFlashIV.setImageResource(R.drawable.unbolt_background);
	}
}
