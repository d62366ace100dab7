/*
 * Hides the camera shade view on the face detect screen, then starts face detection.
 */
package com.fendetia.facesdk.aty;

import android.view.View;

class HideDetectViewRunnable implements Runnable {
	final Aty_FaceDetect activity;

	HideDetectViewRunnable(Aty_FaceDetect activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.cameraShadeView.setVisibility(View.GONE);
		this.activity.startFaceDetect();
	}
}
