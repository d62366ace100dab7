/*
 * Unless the activity is finishing, clears the loading view's title and submits the message to the
 * presenter as credentials, with null as the second argument.
 */
package com.fendetia.facesdk.aty;

/**
 * 窗口结果切换类
 * 
 * 
 */
class FaceDetectStatusRunnable implements Runnable {
	final Aty_FaceDetect activity;
	final String message;

	FaceDetectStatusRunnable(Aty_FaceDetect activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		if (this.activity.isFinishing()) {
			return;
		}
		this.activity.loadingView.showTitle("");
		this.activity.presenter.submitCredentials(this.message, null);
	}
}
