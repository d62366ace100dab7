/*
 * When the face view signals done, posts ResultCheckRunnable 500 ms later on the activity's
 * handler, unless the activity is already finishing.
 */
package com.fendetia.facesdk.aty;

import com.fendetia.facesdk.view.OnDoneListener;

/**
 * 人脸采集状态监听类
 * 
 * 
 */
class PreviewStateListener implements OnDoneListener {
	final BaseFaceDetectActivity activity;

	PreviewStateListener(BaseFaceDetectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {
		if (activity.isFinishing()) {
			return;
		}
		activity.handler.postDelayed(new ResultCheckRunnable(this), 500);
	}

}
