/*
 * Hides the camera shade, starts face detection, then saves "isfirststep" as "no" in
 * UserInfoStore; the array holds the key followed by its value.
 */
package com.fendetia.facesdk.aty;

import android.view.View;

import com.fendetia.facesdk.common.UserInfoStore;

class FirstStepRunnable implements Runnable {
	final Aty_FaceDetect activity;

	FirstStepRunnable(Aty_FaceDetect activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.cameraShadeView.setVisibility(View.GONE);
		this.activity.startFaceDetect();
		UserInfoStore.putStrings(this.activity.appContext, new String[] { "isfirststep", "no" });
	}
}
