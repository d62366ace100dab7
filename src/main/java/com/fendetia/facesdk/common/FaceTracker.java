/*
 * Wraps a Multitrack face tracker for 640x480 preview frames and maps its results into display
 * coordinates. A single tracker lives in a static field and is created only when the app_action
 * flag canUseCoreFaceSDK is true. getInstance retries creation while the tracker is still null.
 * trackFaces picks a format from the camera rotation, runs the tracker, then adjusts each face's
 * rect and points before wrapping them in FaceTrackResult. release clears the tracker, so the next
 * getInstance rebuilds it.
 */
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
	 * Shared by every instance. While it is null, trackFaces only logs and returns an empty list.
	 */
	private static com.selvito.androidapi.face.FaceTracker tracker = null;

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
	private void flipFaceY(com.selvito.androidapi.face.FaceResult face,
			int mCameraRotation) {
		// Rotations 0 and 180 use PREVIEW_HEIGHT (480) as the span, and the others use
		// PREVIEW_WIDTH (640). E.g. at rotation 90 a rect with top 100 and bottom 200 becomes top
		// 440 and bottom 540.
		int width =
				(mCameraRotation == 0 || mCameraRotation == 180) ? PREVIEW_HEIGHT : PREVIEW_WIDTH;
		int top = face.faceRect.top;
		// Mirrors the rect vertically within the same span as the points.
		face.faceRect.top = width - face.faceRect.bottom;
		face.faceRect.bottom = width - top;

		for (int i = 0; i < face.contourPoints.length; i++) {
			face.contourPoints[i].y = width - face.contourPoints[i].y;
		}
	}

	private void adjustForCameraRotation(com.selvito.androidapi.face.FaceResult face,
			int mCameraRotation, int mOpenedCamera) {

		Logger.logDebug(">>>cameraInfo>>>" + mCameraRotation + ">>>mOpenedCamera=>>>" + mOpenedCamera);

		// Each branch replaces faceRect, and in most cases the contour points, with the matching
		// helper's output. At 180 on the front camera only the rect changes. At 0 only
		// front-camera faces are touched. Any other rotation leaves the coordinates as tracked.
		if (mCameraRotation == 270) {
			face.faceRect = com.selvito.androidapi.face.Utils.rotateRectRight(face.faceRect, PREVIEW_WIDTH, PREVIEW_HEIGHT);
			for (int i = 0; i < face.contourPoints.length; i++) {
				face.contourPoints[i] = com.selvito.androidapi.face.Utils.rotatePointRight(face.contourPoints[i], PREVIEW_WIDTH,
						PREVIEW_HEIGHT);
			}
		} else if (mCameraRotation == 180) {
			if (mOpenedCamera == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				face.faceRect = Utils.shiftRectY(face.faceRect, PREVIEW_WIDTH, PREVIEW_HEIGHT);
			} else {
				face.faceRect = Utils.flipRectX(face.faceRect, PREVIEW_WIDTH, PREVIEW_HEIGHT);
				for (int i = 0; i < face.contourPoints.length; i++) {
					face.contourPoints[i] = Utils.flipPointXY(face.contourPoints[i], PREVIEW_WIDTH, PREVIEW_HEIGHT);
				}
			}
		} else if (mCameraRotation == 0) {
			if (mOpenedCamera == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				face.faceRect = Utils.rotateRectHalfTurn(face.faceRect, PREVIEW_WIDTH,
						PREVIEW_HEIGHT);
				for (int i = 0; i < face.contourPoints.length; i++) {
					face.contourPoints[i] = Utils.rotatePointHalfTurn(face.contourPoints[i], PREVIEW_WIDTH,
							PREVIEW_HEIGHT);
				}
			}
		} else if (mCameraRotation == 90) {
			face.faceRect = Utils.rotateRectClockwise(face.faceRect, PREVIEW_WIDTH,
					PREVIEW_HEIGHT);
			for (int i = 0; i < face.contourPoints.length; i++) {
				face.contourPoints[i] = Utils.rotatePointClockwise(face.contourPoints[i], PREVIEW_WIDTH,
						PREVIEW_HEIGHT);
			}
		}

		// The front-camera Y mirror runs after the rotation step, so it works on already-rotated
		// coordinates.
		if (mOpenedCamera == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			flipFaceY(face, mCameraRotation);
		}
	}

	public ArrayList<FaceTrackResult> trackFaces(byte[] data,
			int mOpenedCamera, int mCameraRotation, int parameters) {
		int mTrackedFormat = 0;
		ArrayList<FaceTrackResult> list = new ArrayList<FaceTrackResult>();
		if (tracker != null) {
			// The format is 1 for rotation 270 and 2 for 180. Otherwise it is parameters, with the
			// 2 bit toggled when the front camera is open and the 1 bit of parameters is set. E.g.
			// 1 becomes 3, and 3 becomes 1.
			if (mCameraRotation == 270) {
				mTrackedFormat = 1;
			} else if (mCameraRotation == 180) {
				mTrackedFormat = 2;
			} else {
				mTrackedFormat = (mOpenedCamera == Camera.CameraInfo.CAMERA_FACING_FRONT && (parameters & 1) == 1) ? (parameters ^ 2) : parameters;
			}
			com.selvito.androidapi.face.FaceResult[] faces = tracker.track(data, mTrackedFormat);
			if (faces != null) {
				for (com.selvito.androidapi.face.FaceResult face : faces) {
					adjustForCameraRotation(face, mCameraRotation, mOpenedCamera);
					// The adjusted rect and points array are stored as they are, without copying.
					list.add(new FaceTrackResult(face.contourPoints, face.faceRect));
				}
			}
		} else {
			Logger.logDebug("缺少权限！");
		}

		return list;
	}

	public void release() {
		// Only drops the static reference. The next getInstance call sees null and builds a new
		// tracker if the flag allows.
		tracker = null;
	}

}
