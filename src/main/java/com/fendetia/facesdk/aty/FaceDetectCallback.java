/*
 * Retry handler for the face detection screen: records step "102" when stats are on and hides the
 * night view in night mode. It then resets detection, hides the surface, clears cameraRunning,
 * lets the activity draw its retry state and points faceFile at face.bin.
 */
package com.fendetia.facesdk.aty;

import android.view.View;

import com.fendetia.facesdk.common.SdkConstants;
import com.fendetia.facesdk.view.OnRetryListener;

import java.io.File;

/**
 * 重试回调接口类
 * 
 * 
 */
class FaceDetectCallback implements OnRetryListener {
	final BaseFaceDetectActivity activity;

	FaceDetectCallback(BaseFaceDetectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		if (activity.statsEnabled) { // 统计重试
			activity.sdkContext.addStep("102");
		}
		activity.touchEnabled = false;
		if (activity.nightMode) {// 隐藏黑夜模式
			activity.hideNightView(false);
		}
		BaseFaceDetectActivity.resetDetection(activity);
		activity.infoSurfaceView.setVisibility(View.INVISIBLE);
		activity.cameraRunning = false;
		// 设置重试时的显示
		activity.onFaceDetectReset();
		activity.faceFile = new File(SdkConstants.SDK_DIR + "/face.bin");
	}
}
