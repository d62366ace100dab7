/*
 * Marks the camera running, then either rearms a live worker thread by setting running and
 * stopRegister and zeroing the no-face frame count, or starts the thread if it is not alive.
 */
package com.fendetia.facesdk.aty;

class StartCameraRunnable implements Runnable {
	final BaseFaceDetectActivity activity;

	StartCameraRunnable(BaseFaceDetectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.isFinishing()) {
			activity.cameraRunning = true;
			// A null worker thread leaves only cameraRunning set.
			if (activity.faceRegistView.workerThread != null) {
				if (activity.faceRegistView.workerThread.isAlive()) {
					activity.faceRegistView.running = true;
					activity.faceRegistView.stopRegister = true;
					activity.faceRegistView.noFaceFrames = 0;
				} else {
					activity.faceRegistView.workerThread.start();
				}
			}
		}
	}
}
