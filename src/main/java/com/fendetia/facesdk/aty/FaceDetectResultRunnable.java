/*
 * Passes a detection result's message and detail to the presenter's saveToken on the UI thread,
 * skipping it once the activity is finishing.
 */
package com.fendetia.facesdk.aty;

class FaceDetectResultRunnable implements Runnable {
	final Aty_FaceDetect activity;
	final String message;
	final String detail;

	FaceDetectResultRunnable(Aty_FaceDetect activity, String message, String detail) {
		this.activity = activity;
		this.message = message;
		this.detail = detail;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		this.activity.presenter.saveToken(this.message, this.detail);
	}
}
