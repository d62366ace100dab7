/*
 * Unless the activity is finishing, resets the login button text to the "sure" string, clears the
 * loading title and submits the message to the presenter as credentials, with null as the second
 * argument.
 */
package com.fendetia.facesdk.aty;

import com.fendetia.facesdk.common.ResourceUtil2;

class SureStatusRunnable implements Runnable {
	final Aty_FaceDetect activity;
	final String message;

	SureStatusRunnable(Aty_FaceDetect activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		if (activity.isFinishing()) {
			return;
		}
		this.activity.loginView.setButtonText(
				ResourceUtil2.getResourceId(this.activity.appContext, "string", "superid_action_sure"));
		this.activity.loadingView.showTitle("");
		this.activity.presenter.submitCredentials(this.message, null);
	}
}
