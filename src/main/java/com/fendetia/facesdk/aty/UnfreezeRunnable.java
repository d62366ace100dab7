/*
 * Switches the face detect screen to action 4: hides the camera shade, passes the action to the
 * presenter, sets the unfreeze title and starts face detection.
 */
package com.fendetia.facesdk.aty;

import android.view.View;

import com.fendetia.facesdk.common.ResourceUtil2;

class UnfreezeRunnable implements Runnable {
	final Aty_FaceDetect activity;

	UnfreezeRunnable(Aty_FaceDetect activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.cameraShadeView.setVisibility(View.GONE);
		// The action is stored on the activity before setStep, so the activity and the presenter
		// hold the same step.
		this.activity.action = 4;
		this.activity.presenter.setStep(this.activity.action);
		this.activity.titleView
				.setText(ResourceUtil2.getResourceId(this.activity.appContext, "string", "superid_title_unfreeze"));
		this.activity.startFaceDetect();
	}
}
