/*
 * Timer task that sends each countdown tick to the UI thread, because a Timer runs its tasks on
 * its own background thread.
 */
package com.fendetia.facesdk.aty;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
	final Aty_FaceDetect activity;

	CountdownTimerTask(Aty_FaceDetect activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new CountdownRunnable(this));

	}
}
