/*
 * Shows the no-face feedback on the UI thread: records step "103" when stats are on, clears the
 * face view's running and stopRegister flags, fades in the no-face tips and starts the scan
 * background blink.
 */
package com.fendetia.facesdk.aty;

import android.annotation.SuppressLint;
import android.view.View;

import com.fendetia.facesdk.common.AnimationFactory;

class ShowFaceViewRunnable implements Runnable {
	final FeedbackTimerTask task;

	ShowFaceViewRunnable(FeedbackTimerTask task) {
		this.task = task;
	}

	@Override
	@SuppressLint("ShowToast")
	public void run() {
		// The timer can fire after the activity has begun finishing, so this check keeps the views
		// from being touched then.
		if (task.activity.isFinishing()) {
			return;
		}
		if (task.activity.statsEnabled) {
			task.activity.sdkContext.addStep("103");
		}
		task.activity.faceRegistView.running = false;
		task.activity.faceRegistView.stopRegister = false;
		task.activity.noFaceTips.setVisibility(View.VISIBLE);
		task.activity.noFaceTips.setAnimation(AnimationFactory.fadeIn());
		task.activity.scanBackground.setVisibility(View.VISIBLE);
		task.activity.scanBackground.setAnimation(AnimationFactory.blinkAnimation(task.activity.scanBackground,
				task.activity.faceRegistView, task.activity.noFaceTips));
	}
}
