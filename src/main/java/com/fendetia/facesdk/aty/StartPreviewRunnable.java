/*
 * Delayed step of FaceCaptureActivity.startWithInfo: sets started, zeroes the no-face frame count
 * and starts the face view's worker thread.
 */
package com.fendetia.facesdk.aty;

class StartPreviewRunnable implements Runnable {
	final FaceCaptureActivity activity;

	StartPreviewRunnable(FaceCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		activity.started = true;
		activity.faceView.noFaceFrames = 0;
		if (activity.faceView.workerThread != null) {
			try {
				activity.faceView.setsIsStart(true);
				activity.faceView.stopGroup = true;
				activity.faceView.workerThread.start();
				activity.faceView.noFaceFrames = 0;
			} catch (IllegalThreadStateException e) {
				activity.faceView.setsIsStart(true);
				activity.faceView.stopGroup = true;
				activity.faceView.noFaceFrames = 0;
			}
		}
	}
}
