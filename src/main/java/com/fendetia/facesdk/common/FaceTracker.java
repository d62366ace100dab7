package com.fendetia.facesdk.common;

import android.content.Context;
import android.hardware.Camera;

import com.selvito.androidapi.face.Multitrack;

import java.util.ArrayList;

public class FaceTracker {
	private static final int PREVIEW_WIDTH = 640;
	private static final int PREVIEW_HEIGHT = 480;

	private static FaceTracker instance;
	/**
	 * The tracker is shared statically and is only created when the stored app_action flag allows
	 * it; getInstance retries creation while it is still null.
	 */
	private static com.selvito.androidapi.face.f tracker = null;

	private FaceTracker(Context context) {
		if (tracker == null
				&& FaceSdkUtils.getAppActionFlag(context, "canUseCoreFaceSDK")) {
			tracker = new Multitrack(PREVIEW_WIDTH, PREVIEW_HEIGHT);
		}
	}

	public static FaceTracker getInstance(Context context) {
		if (instance == null || tracker == null) {
			instance = new FaceTracker(context);
		}
		return instance;
	}

	// 修正图像（翻转轴Y）
	private void flipFaceY(com.selvito.androidapi.face.d face,
			int mCameraRotation) {
		int top = face.d.top;
		// Mirrors the rect vertically within a 640 span.
		face.d.top = PREVIEW_WIDTH - face.d.bottom;
		face.d.bottom = PREVIEW_WIDTH - top;

		int width =
				(mCameraRotation == 0 || mCameraRotation == 180) ? PREVIEW_HEIGHT : PREVIEW_WIDTH;
		// The points are mirrored across 480 or 640, depending on whether rotation keeps landscape
		// orientation.
		for (int i = 0; i < face.e.length; i++) {
			face.e[i].y = width - face.e[i].y;
		}
	}

	private void adjustForCameraRotation(com.selvito.androidapi.face.d face,
			int mCameraRotation, int mOpenedCamera) {

		Logger.logDebug(">>>cameraInfo>>>" + mCameraRotation + ">>>mOpenedCamera=>>>" + mOpenedCamera);

		if (mCameraRotation == 270) {
			face.d = com.selvito.androidapi.face.Utils.b(face.d, PREVIEW_WIDTH, PREVIEW_HEIGHT);
			for (int i = 0; i < face.e.length; i++) {
				face.e[i] = com.selvito.androidapi.face.Utils.b(face.e[i], PREVIEW_WIDTH,
						PREVIEW_HEIGHT);
			}
		} else if (mCameraRotation == 180) {
			if (mOpenedCamera == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				face.d = Utils.shiftRectY(face.d, PREVIEW_WIDTH, PREVIEW_HEIGHT);
			} else {
				face.d = Utils.flipRectX(face.d, PREVIEW_WIDTH, PREVIEW_HEIGHT);
				for (int i = 0; i < face.e.length; i++) {
					face.e[i] = Utils.flipPointXY(face.e[i], PREVIEW_WIDTH, PREVIEW_HEIGHT);
				}
			}
		} else if (mCameraRotation == 0) {
			if (mOpenedCamera == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				face.d = Utils.rotateRectHalfTurn(face.d, PREVIEW_WIDTH,
						PREVIEW_HEIGHT);
				for (int i = 0; i < face.e.length; i++) {
					face.e[i] = Utils.rotatePointHalfTurn(face.e[i], PREVIEW_WIDTH,
							PREVIEW_HEIGHT);
				}
			}
		} else if (mCameraRotation == 90) {
			face.d = Utils.rotateRectClockwise(face.d, PREVIEW_WIDTH,
					PREVIEW_HEIGHT);
			for (int i = 0; i < face.e.length; i++) {
				face.e[i] = Utils.rotatePointClockwise(face.e[i], PREVIEW_WIDTH,
						PREVIEW_HEIGHT);
			}
		}

		// The front-camera mirror is applied after the rotation mapping, so the order of these
		// steps matters.
		if (mOpenedCamera == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			flipFaceY(face, mCameraRotation);
		}
	}

	public ArrayList<FaceTrackResult> trackFaces(byte[] data,
			int mOpenedCamera, int mCameraRotation, int parameters) {
		int mTrackedFormat = 0;
		ArrayList<FaceTrackResult> list = new ArrayList<FaceTrackResult>();
		if (tracker != null) {
			if (mCameraRotation == 270) {
				mTrackedFormat = 1;
			} else if (mCameraRotation == 180) {
				mTrackedFormat = 2;
			} else {
				// For the front camera with bit 1 set, bit 2 of the format passed to the tracker
				// is toggled.
				mTrackedFormat = (mOpenedCamera == Camera.CameraInfo.CAMERA_FACING_FRONT && (parameters & 1) == 1) ? (parameters ^ 2) : parameters;
			}
			com.selvito.androidapi.face.d[] faces = tracker.a(data, mTrackedFormat);
			if (faces != null) {
				for (com.selvito.androidapi.face.d face : faces) {
					adjustForCameraRotation(face, mCameraRotation, mOpenedCamera);
					list.add(new FaceTrackResult(face.e, face.d));
				}
			}
		} else {
			Logger.logDebug("缺少权限！");
		}

		return list;
	}

	public void release() {
		// Clears the shared tracker, so the next getInstance builds a new one.
		tracker = null;
	}

}
