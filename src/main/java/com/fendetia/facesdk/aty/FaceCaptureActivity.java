/*
 * Base activity for capturing a face through a FaceRegistView backed by a SurfaceView and an
 * orientation tracker. Subclasses call initViews after setting their layout, then startWithInfo;
 * 100 ms later StartPreviewRunnable sets started and starts the view's worker thread. The started
 * flag is shared with onResume, RetryTimeoutRunnable and CaptureFaceListener, which clears it on
 * retry. Upload replies reach the overridable onDataReceived and onError, and scheduleTimeout
 * reports error 129 if capture is still started when it fires.
 */
package com.fendetia.facesdk.aty;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera.CameraInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.Logger;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.view.FaceRegistView;
import com.fendetia.facesdk.view.ViewMode;
import com.selvito.androidapi.face.OrientationTracker;

import org.json.JSONObject;

/**
 * FaceCaptureActivity
 * 
 * 检测人脸并获取照片
 * 
 */
public abstract class FaceCaptureActivity extends BaseActivity {
	protected FaceRegistView faceView;
	/**
	 * Orientation tracker created and started in initViews and handed to the face view as its
	 * accelerometer.
	 */
	protected OrientationTracker faceDetector;
	/**
	 * Set to this activity in onCreate; initViews reads the portrait screen size through it, so
	 * onCreate must have run first.
	 */
	Context context;
	protected SurfaceView surfaceView;

	// 标识检测线程是否开始
	protected boolean started = false;
	/**
	 * Empty until setInfo or startWithInfo; CaptureFaceListener sends userId and faceName with
	 * every upload.
	 */
	String userId = "";
	String faceName = "";
	protected Handler handler = new Handler();

	/**
	 * 绑定监听器
	 */
	@SuppressWarnings("unchecked")
	private void bindCallbacks() {
		faceView.setFaceCallback(new CaptureFaceListener(this));
	}

	/**
	 * 绑定MFace监听器
	 */
	private void bindPreviewListener() {
		faceView.setCameraErrorListener(new EmptyFaceCallback(this));
	}

	/**
	 * 设置打开的摄像头，开启后置摄像头：Camera.CameraInfo.CAMERA_FACING_BACK
	 * 开启前置摄像头：Camera.CameraInfo.CAMERA_FACING_FRONT
	 * 
	 * @param openedCamera
	 */
	protected void setOpenedCamera(int openedCamera) {
		faceView.setmOpenedCamera(openedCamera);
	}

	/**
	 * 设置userid和facename
	 * 
	 * @param faceName
	 *            人脸标识
	 * @param userId
	 *            用户标识
	 */
	protected void setInfo(String faceName, String userId) {
		this.faceName = faceName;
		this.userId = userId;
	}

	/**
	 * 网络访问结果返回
	 * 
	 * @param obj
	 */
	protected void onDataReceived(JSONObject obj) {
	}

	/**
	 * 初始化人脸检测界面
	 * 
	 * @param size
	 *            SurfaceView宽高,包括宽和高两个元素，单位dp
	 */
	protected void initViews(int[] size) {
		// Must run after setContentView because views are looked up by name; faceView stays null
		// until this runs, yet onPause, onResume and onDestroy all use it.
		faceDetector = new OrientationTracker(this);
		faceDetector.start();
		faceView = (FaceRegistView) findViewByName("facesfeatureview");
		surfaceView = (SurfaceView) findViewByName("infoSurfaceView");
		ViewGroup.LayoutParams params = faceView.getLayoutParams();
		faceView.setModel(ViewMode.GROUP);
		ViewGroup.LayoutParams surfaceParams = surfaceView.getLayoutParams();
		// With no size, the preview is fitted to the screen at a 3:4 ratio: in portrait, a first
		// getScreenSize value of 1280 gives height 1280 and width 1280*480/640 = 960. An
		// orientation that is neither portrait nor landscape leaves both params unchanged.
		if (size == null) {
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				// 宽高比480:640
				params.height = FaceSdkUtils.getScreenSize(context)[0];
				params.width = params.height * 480 / 640;
				surfaceParams.height = FaceSdkUtils.getScreenSize(context)[0];
				surfaceParams.width = params.height * 480 / 640;
			} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// 宽高比640:480
				params.width = FaceSdkUtils.getScreenSize(this)[1];
				params.height = params.width * 480 / 640;
				surfaceParams.width = FaceSdkUtils.getScreenSize(this)[1];
				surfaceParams.height = params.width * 480 / 640;

			}
		} else {
			// 取SurfaceView宽高
			params.height = FaceSdkUtils.dp2px(this, size[1]);
			params.width = FaceSdkUtils.dp2px(this, size[0]);
			surfaceParams.height = FaceSdkUtils.dp2px(this, size[1]);
			surfaceParams.width = FaceSdkUtils.dp2px(this, size[0]);
		}
		// faceView gets surfaceParams and surfaceView gets params; every branch gives both the
		// same width and height, so the two views end up the same size.
		faceView.setLayoutParams(surfaceParams);
		surfaceView.setLayoutParams(params);
		faceView.setSurfaceView(surfaceView);
		faceView.setAccelerometer(faceDetector);
		// Callbacks are bound last, once the face view has its surface and tracker.
		bindCallbacks();
		bindPreviewListener();
	}

	/**
	 * 网络访问结果返回错误
	 * 
	 * @param errorCode
	 *            错误码
	 */
	protected void onError(int errorCode) {
	}

	/**
	 * 设置人脸信息并开启捕获
	 * 
	 * @param faceName
	 *            人脸标识
	 * @param userId
	 *            用户标识
	 */
	protected void startWithInfo(String faceName, String userId) {
		this.faceName = faceName;
		this.userId = userId;
		// The surface is shown and onCameraReady called first; StartPreviewRunnable then starts
		// the worker thread 100 ms later, and does nothing if the activity is finishing by then.
		surfaceView.setVisibility(View.VISIBLE);
		onCameraReady();
		handler.postDelayed(new StartPreviewRunnable(this), 100);
	}

	/**
	 * 设定超时
	 * 
	 * @param seconds
	 */
	protected void scheduleTimeout(int seconds) {
		// The delay is seconds*1000 ms, e.g. 15 gives 15000; the runnable acts only if started is
		// still true when it fires.
		new Handler().postDelayed(new RetryTimeoutRunnable(this), seconds * 1000);
	}

	/**
	 * 切换摄像头
	 */
	protected void switchCamera() {
		// Toggles between front and back; any other camera id is left as it is, but the camera is
		// still reinitialized below.
		if (faceView.getmOpenedCamera() == CameraInfo.CAMERA_FACING_FRONT) {
			faceView.setmOpenedCamera(CameraInfo.CAMERA_FACING_BACK);
		} else if (faceView.getmOpenedCamera() == CameraInfo.CAMERA_FACING_BACK) {
			faceView.setmOpenedCamera(CameraInfo.CAMERA_FACING_FRONT);
		}
		// Preview state is cleared, then the camera is reopened and the preview resumed, in that
		// order.
		faceView.setmPreviewing(false);
		faceView.initCamera(this);
		faceView.resumePreview();
	}

	/**
	 * 回调，子类可重写
	 */
	protected void onCameraReady() {
	}

	/**
	 * 恢复预览
	 */
	public void startPreview() {
		faceView.resumePreview();
	}

	/**
	 * 停止预览
	 */
	public void stopPreview() {
		faceView.pausePreview();
	}

	/**
	 * 关闭相机
	 */
	public void releaseCamera() {
		faceView.releaseCamera();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		String token = UserInfoStore.getString(context, "app_token");
		// Without a stored app token the activity finishes; finish only schedules closing, so the
		// code after super.onCreate in a subclass still runs.
		if (token.equals("")) {
			Logger.logError("appToken为空，请先初始化SDK！");
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		faceView.setmPreviewing(true);
		faceView.releaseCamera();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Tracking stops before the preview pauses; onResume reverses this: open camera, resume
		// preview, start tracking.
		faceView.stopTracking();
		faceView.pausePreview();
		faceView.setmPreviewing(false);
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			faceView.initCamera(this);
			faceView.resumePreview();
			faceView.startTracking();
			// The worker thread is restarted only after StartPreviewRunnable has set started. Any
			// exception from camera init or the thread start is caught and logged.
			if (started) {
				faceView.workerThread.start();
			}
		} catch (Exception e) {
			Logger.logError("onResume camera init failed: " + e.toString());
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
