/*
 * On a retry from the face view, resets the capture activity and uploads face.jpg from the SDK
 * directory with the stored app token, user id and face name. The two listeners route the reply
 * back to the activity's onDataReceived or onError.
 */
package com.fendetia.facesdk.aty;

import android.view.View;

import com.fendetia.facesdk.api.InfoRequestOwner;
import com.fendetia.facesdk.common.SdkConstants;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.view.OnRetryListener;

import java.io.File;

class CaptureFaceListener implements OnRetryListener {
	final FaceCaptureActivity activity;

	CaptureFaceListener(FaceCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.onCameraReady();
		// Clearing started keeps RetryTimeoutRunnable from reporting a timeout and keeps onResume
		// from starting the worker thread.
		activity.started = false;
		activity.surfaceView.setVisibility(View.INVISIBLE);
		File file = new File(SdkConstants.SDK_DIR + "/face.jpg");
		new InfoRequestOwner(activity, UserInfoStore.getString(activity.context, "app_token"), activity.userId,
				activity.faceName, file, new UploadSuccessListener(this), new UploadErrorListener(this));
	}
}
