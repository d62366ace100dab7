/*
 * Timer task that posts ShowFaceViewRunnable to the UI thread on each run, so the no-face feedback
 * touches views only there.
 */
package com.fendetia.facesdk.aty;

import java.util.TimerTask;

class FeedbackTimerTask extends TimerTask {
	final BaseFaceDetectActivity activity;

	FeedbackTimerTask(BaseFaceDetectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new ShowFaceViewRunnable(this));
	}
}
