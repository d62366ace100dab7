/*
 * After the delay, shows the permission helper if the camera has been released and the activity is
 * still open; otherwise starts face detection again.
 */
package com.fendetia.facesdk.aty;

class ResultCheckRunnable implements Runnable {
	final PreviewStateListener listener;

	ResultCheckRunnable(PreviewStateListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (this.listener.activity.faceRegistView.isCameraReleased()) {
			// 判断当前页面是否结束
			if (!listener.activity.isFinishing())
				this.listener.activity.permissionHelper.show();
		} else {
			this.listener.activity.startFaceDetect();
		}
	}
}
