/*
 * Timeout check: if capture is still started and the activity is open, stops the preview and
 * reports error 129 through onError.
 */
package com.fendetia.facesdk.aty;

class RetryTimeoutRunnable implements Runnable {
	final FaceCaptureActivity activity;

	RetryTimeoutRunnable(FaceCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.started && !activity.isFinishing()) {
			activity.stopPreview();
			activity.onError(129);
		}
	}
}
