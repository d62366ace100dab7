/*
 * Retry handler for face registration. It resets the capture state, points photoFile at face.bin
 * in the SDK directory, and then either sends the file through a token request or uploads it
 * directly.
 */
package com.fendetia.facesdk.aty;

import java.io.File;

import com.fendetia.facesdk.api.TokenRequestOwner;
import com.fendetia.facesdk.common.SdkConstants;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.view.OnRetryListener;

class FaceRegistReadyListener implements OnRetryListener {
	final FaceRegistActivity activity;

	FaceRegistReadyListener(FaceRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		activity.onCaptureReady();

		// started is cleared so that ResumeDetectRunnable leaves the preview alone while this
		// attempt runs.
		activity.started = false;
		activity.photoFile = new File(SdkConstants.SDK_DIR + "/face.bin");

		// With a stored access token, the file goes to a new TokenRequestOwner: on success it
		// reports the JSON through onFaceCaptured, and on error it reports through onNetworkError.
		// Without a token, uploadFace is used instead.
		if (!UserInfoStore.getString(activity.context, "access_token").equals("")) {
			new TokenRequestOwner(activity.context, UserInfoStore.getString(activity.context, "app_token"),
					UserInfoStore.getString(activity.context, "access_token"), activity.photoFile, "none",
					UserInfoStore.getString(activity.context, "position"),
					new JsonResultAdapter(FaceRegistReadyListener.this),
					new ErrorCodeAdapter(FaceRegistReadyListener.this));
		} else {
			activity.uploadFace();
		}
	}

}
