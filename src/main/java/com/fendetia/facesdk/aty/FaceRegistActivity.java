/*
 * Base activity for face registration, built on a FaceRegistView in REGISTER mode inside a
 * container that is shown or hidden by the "canAccessPreview" app flag. Subclasses call
 * initFaceView after setting their layout, then startCapture, which sets started and starts the
 * worker thread 100 ms later; onResume also starts it while started is set. uploadFace sends
 * photoFile with the stored token, device id and position, and onDestroy deletes that file.
 */
package com.fendetia.facesdk.aty;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fendetia.facesdk.api.AttributesRequest;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.ResourceUtil2;
import com.fendetia.facesdk.common.UserInfoStore;
import com.fendetia.facesdk.view.FaceRegistView;
import com.fendetia.facesdk.view.ViewMode;
import com.selvito.androidapi.face.OrientationTracker;

import java.io.File;

/**
 * 调用人脸注册界面
 * 
 */
public abstract class FaceRegistActivity extends BaseActivity {
	FaceRegistView faceView;
	OrientationTracker faceDetector;
	Context context;
	/**
	 * Set by startCapture; while true, onResume starts the face view's worker thread again.
	 */
	boolean started = false;
	private SurfaceView surfaceView;
	private FrameLayout container;
	/**
	 * Not assigned here; uploadFace sends it and onDestroy deletes it if it exists.
	 */
	File photoFile;

	/**
	 * 绑定监听器
	 */
	@SuppressWarnings("unchecked")
	private void bindCallbacks() {
		faceView.setFaceCallback(new FaceRegistReadyListener(this));
	}

	/**
	 * 上传人脸照片
	 */
	final void uploadFace() {
		// Token, device id and position are read from UserInfoStore at call time; both adapters
		// hold this activity.
		new AttributesRequest(this, UserInfoStore.getString(this, "app_token"), UserInfoStore.getString(this,
				"device_id"), photoFile, "none", UserInfoStore.getString(context, "position"),
				new JsonResponseAdapter(this), new StatusCodeAdapter(this));
	}

	/**
	 * 绑定MFace监听器
	 */
	private void bindPreviewListener() {
		faceView.setCameraErrorListener(new FaceStateEmptyListener(this));
	}

	/**
	 * 网络错误处理
	 * 
	 * @param status
	 *            网络状态
	 */
	protected void onNetworkError(int status) {
		// Status 1006 shows a retry/back dialog that cannot be dismissed without choosing a
		// button, 1016 finishes with result code 117, and any other status calls stopPreview.
		switch (status) {
		case 1006:
			new AlertDialog.Builder(FaceRegistActivity.this)
					.setMessage(
							ResourceUtil2.getResourceId(getApplication(), "string", "superid_tips_neterror"))
					.setCancelable(false)
					.setPositiveButton(
							ResourceUtil2.getResourceId(getApplication(), "string", "superid_action_retry"),
							new ConfirmClickListener(this))
					.setNegativeButton(
							ResourceUtil2.getResourceId(getApplication(), "string", "superid_action_back"),
							new CancelClickListener(this)).show();
			break;
		case 1016:
			setResult(117);
			finish();
			break;
		default:
			stopPreview();
			break;
		}
	}

	/**
	 * 设置预览宽高
	 * 
	 * @param width
	 *            宽度,单位dp
	 * @param height
	 *            高度,单位dp
	 */
	public void setPreviewSize(int width, int height) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
		// Width and height arrive in dp and are converted to pixels; container must already be set
		// by initFaceView, and the cast needs a RelativeLayout parent.
		params.width = FaceSdkUtils.dp2px(this, width);
		params.height = FaceSdkUtils.dp2px(this, height);
		container.setLayoutParams(params);
	}

	/**
	 * 采集到人脸后回调
	 * 
	 * @param data
	 *            采集数据
	 */
	public void onFaceCaptured(final String data) {
		resumePreview();
	}

	/**
	 * 延迟执行超时处理
	 * 
	 * @param seconds
	 *            时间,单位秒
	 */
	public void scheduleTimeout(int seconds) {
		// The delay is seconds*1000 ms, e.g. 10 gives 10000; the handler posts to the calling
		// thread's looper.
		new Handler().postDelayed(new ResumeDetectRunnable(this), seconds * 1000);
	}

	/**
	 * 初始化
	 */
	public void initFaceView() {
		// Must run after setContentView because views are looked up by name; context is also set
		// here, and uploadFace reads position through it.
		context = this;
		faceDetector = new OrientationTracker(this);
		faceDetector.start();
		faceView = (FaceRegistView) findViewByName("mFaceRegistView");
		surfaceView = (SurfaceView) findViewByName("infoSurfaceView");
		container = (FrameLayout) findViewByName("container");
		faceView.setSurfaceView(surfaceView);
		faceView.setAccelerometer(faceDetector);
		faceView.setModel(ViewMode.REGISTER);
		// Registration mode starts with hasFace and paused set and autofocus off on the view.
		faceView.hasFace = true;
		faceView.paused = true;
		faceView.autoFocusEnabled = false;
		if (FaceSdkUtils.getAppActionFlag(this, "canAccessPreview")) {
			container.setVisibility(View.VISIBLE);
		} else {
			container.setVisibility(View.INVISIBLE);
		}
		bindCallbacks();
		bindPreviewListener();
	}

	/**
	 * 开启采集
	 */
	public void startCapture() {
		// pausePreview delegates to faceView.resumePreview, so the preview is running when the
		// worker thread is started 100 ms later.
		pausePreview();
		started = true;
		new Handler().postDelayed(new RestartWorkerRunnable(this), 100);
	}

	/**
	 * 回调，子类可重写
	 */
	public void onCaptureReady() {
	}

	/**
	 * 停止预览
	 */
	public void stopPreview() {
		// Reaches faceView.pausePreview through resumePreview.
		resumePreview();
	}

	/**
	 * 采集完成
	 */
	public void onCaptureDone() {
	}

	/**
	 * 恢复相机预览
	 */
	public void pausePreview() {
		faceView.resumePreview();
	}

	/**
	 * 暂停相机预览
	 */
	public void resumePreview() {
		faceView.pausePreview();
	}

	@Override
	protected void onDestroy() {
		// The null and exists checks let onDestroy run whether or not a photo was ever assigned.
		if (photoFile != null && photoFile.exists()) {
			photoFile.delete();
		}
		faceView.releaseCamera();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		faceView.stopTracking();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Opens the camera and starts tracking before super.onResume; while started is set, the
		// worker thread is started again.
		faceView.initCamera(this);
		faceView.startTracking();
		if (started) {
			faceView.workerThread.start();
		}
		super.onResume();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}
}
