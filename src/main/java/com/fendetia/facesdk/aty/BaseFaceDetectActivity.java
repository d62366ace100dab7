/*
 * Base for the face-capture screens. findViews builds the camera preview, a FaceRegistView over a
 * SurfaceView sized to a 480:640 ratio, and the lifecycle drives the camera: onResume or a granted
 * permission opens it, onPause stops tracking and pauses it, and onDestroy cancels timers,
 * releases it and may delete faceFile. startFaceDetect either enters night mode or starts the
 * repeating feedback timer, then posts a delayed camera start. Night mode (full brightness plus an
 * overlay) toggles on a double tap within 300 ms, through the root listener or onTouchEvent.
 * Helper classes in the package work directly on the shared package-private fields.
 */
package com.fendetia.facesdk.aty;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendetia.facesdk.common.AnimationFactory;
import com.fendetia.facesdk.common.FaceSdkUtils;
import com.fendetia.facesdk.common.PermissionHelper;
import com.fendetia.facesdk.common.ScreenBrightnessController;
import com.fendetia.facesdk.view.FaceRegistView;
import com.fendetia.facesdk.view.LoadingView;
import com.fendetia.facesdk.view.ViewMode;
import com.selvito.androidapi.face.OrientationTracker;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 人脸采集基类
 */
public abstract class BaseFaceDetectActivity extends BaseActivity {
	// 界面
	public OrientationTracker accelerometer;
	protected FaceRegistView faceRegistView;
	protected TextView titleView;
	protected LoadingView loadingView;
	protected View cameraShadeView;
	protected SurfaceView infoSurfaceView;
	protected RelativeLayout rootLayout;
	/**
	 * Set by findViews from the configuration; it is left unchanged when the orientation is
	 * neither portrait nor landscape.
	 */
	boolean landscape;
	ImageView scanBackground;
	TextView noFaceTips;

	// 夜视模式
	private View nightModeView;
	private ScreenBrightnessController shadeController;
	/**
	 * True while the night overlay and raised brightness are shown; onPause uses it to undo them.
	 */
	boolean nightMode = false;
	// 触控次数
	int tapCount;
	/**
	 * Gates the double-tap handling in onTouchEvent; startFaceDetect sets it to true.
	 */
	protected boolean touchEnabled = true;
	/**
	 * Tap state for NightModeTapListener, kept separate from the touch counters used by
	 * onTouchEvent.
	 */
	long firstTapTime, secondTapTime;

	// 逻辑
	protected Handler handler = new Handler();
	/**
	 * Created in findViews, so findViews must run before onResume or a permission result arrives.
	 */
	PermissionHelper permissionHelper;
	// 定时器
	Timer hideTimer;
	/**
	 * Feedback timer and task: getLoginView replaces them and getLoadingView cancels them.
	 */
	TimerTask hideTask;
	// autoNightMode：启动检测时是否进入夜视模式；statsEnabled：是否记录步骤
	protected boolean autoNightMode = false;
	protected boolean statsEnabled = false;
	// 预览是否启动
	boolean cameraRunning = false;
	// 人脸文件
	protected File faceFile;

	/**
	 * onDestroy deletes faceFile only when the file exists and this method returns true.
	 */
	protected abstract boolean isFaceFileValid();

	/**
	 * The subclass must call this before onResume, because the lifecycle methods use the views and
	 * helpers created here.
	 */
	protected void findViews() {
		accelerometer = new OrientationTracker(appContext);
		accelerometer.start();

		permissionHelper = new PermissionHelper(this);

		shadeController = new ScreenBrightnessController(appContext);

		rootLayout = (RelativeLayout) findViewByName("rlroot");
		nightModeView = findViewByName("nightmodeview");
		faceRegistView = (FaceRegistView) findViewByName("mFaceRegistView");
		infoSurfaceView = (SurfaceView) findViewByName("infoSurfaceView");

		noFaceTips = (TextView) findViewByName("t_nofacetips");
		scanBackground = (ImageView) findViewByName("scanfacebg");

		cameraShadeView = findViewByName("camerashade");
		titleView = (TextView) findViewByName("bar_title");
		loadingView = (LoadingView) findViewByName("wiget_loading");

		faceRegistView.setSurfaceView(infoSurfaceView);
		faceRegistView.setModel(ViewMode.REGISTER);

		// 根据屏幕方向调整预览尺寸
		ViewGroup.LayoutParams regParams = faceRegistView.getLayoutParams();
		ViewGroup.LayoutParams sfParams = infoSurfaceView.getLayoutParams();

		// The preview keeps a 480:640 ratio. In portrait the first value from getScreenSize sets
		// the height and the width is scaled from it, e.g. 1920 gives 1920 * 480 / 640 = 1440.
		// Both views get the same size.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			regParams.height = FaceSdkUtils.getScreenSize(appContext)[0];
			regParams.width = regParams.height * 480 / 640;

			sfParams.height = FaceSdkUtils.getScreenSize(appContext)[0];
			sfParams.width = regParams.height * 480 / 640;

			landscape = false;

			faceRegistView.setDisplayMode(true, false);

		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// In landscape the second value sets the width instead, e.g. 1280 gives a height of
			// 960.
			regParams.width = FaceSdkUtils.getScreenSize(this)[1];
			regParams.height = regParams.width * 480 / 640;

			sfParams.width = FaceSdkUtils.getScreenSize(this)[1];
			sfParams.height = regParams.width * 480 / 640;

			landscape = true;

			faceRegistView.setDisplayMode(false, false);
		}

		infoSurfaceView.setLayoutParams(sfParams);
		faceRegistView.setLayoutParams(regParams);

		faceRegistView.setAccelerometer(accelerometer);
		showRegistView();
		hideKeyboard();
		initRootClickListener();
		// In Android setOnClickListener makes a view clickable, so this call after it leaves the
		// root not clickable until it is enabled again.
		rootLayout.setClickable(false);
	}

	private void initRootClickListener() {
		rootLayout.setOnClickListener(new NightModeTapListener(this));
	}

	/**
	 * Installs PreviewStateListener as the camera error listener.
	 */
	private void hideKeyboard() {
		faceRegistView.setCameraErrorListener(new PreviewStateListener(this));
	}

	/**
	 * Any exception from camera setup is logged. The worker thread is started only if
	 * cameraRunning is already true.
	 */
	private void openCamera() {
		try {
			faceRegistView.initCamera(appContext);
			faceRegistView.resumePreview();
			faceRegistView.startTracking();

			if (cameraRunning) {
				faceRegistView.workerThread.start();
			}
			// With autoNightMode set, the night view is shown again once the camera opens, e.g. on
			// a resume after onPause has hidden it.
			if (autoNightMode) {
				showNightView();
			}
		} catch (Exception e) {
			Log.e("BaseFaceDetectActivity", "Camera initialisation failed", e);
		}
	}

	private void showRegistView() {
		faceRegistView.setFaceCallback(new FaceDetectCallback(this));
	}

	/**
	 * Starts the feedback timer. Any earlier timer and task are cancelled first so that only one
	 * runs. FeedbackTimerTask then fires after 12 s and every 13.2 s after that, on the Timer's
	 * own background thread.
	 */
	private void getLoginView() {

		if (hideTimer != null) {
			hideTimer.cancel();
			hideTimer = null;
		}
		if (hideTask != null) {
			hideTask.cancel();
			hideTask = null;
		}

		hideTimer = new Timer();
		hideTask = new FeedbackTimerTask(this);
		hideTimer.schedule(hideTask, 12000, 13200);
	}

	/**
	 * Stops the feedback timer and clears the animations on the no-face tip and the scan
	 * background; it also works when no timer exists, because both fields are null-checked.
	 */
	private void getLoadingView() {
		if (hideTimer != null) {
			hideTimer.cancel();
			hideTimer = null;
		}
		if (hideTask != null) {
			hideTask.cancel();
			hideTask = null;
		}
		noFaceTips.clearAnimation();
		scanBackground.clearAnimation();
	}

	/**
	 * Package-visible route to getLoadingView for the helper classes, which cannot call the
	 * private method.
	 */
	static void resetDetection(BaseFaceDetectActivity activity) {
		activity.getLoadingView();
	}

	protected void showNightView() {
		if (statsEnabled)
			sdkContext.addStep("104");

		shadeController.applyMaxBrightness();

		nightMode = true;
		nightModeView.setVisibility(View.VISIBLE);
		nightModeView.setAnimation(AnimationFactory.fadeIn());
		// The feedback timer is cancelled while night mode is shown.
		getLoadingView();
	}

	/**
	 * 启动预览人脸检测
	 */

	protected void startFaceDetect() {
		if (statsEnabled)
			sdkContext.addStep("101");
		
		// Night mode takes the place of the feedback timer; otherwise the timer starts here.
		if (autoNightMode) {
			showNightView();
			autoNightMode = true;
		} else {
			getLoginView();
		}

		touchEnabled = true;
		infoSurfaceView.setVisibility(View.VISIBLE);

		// The camera start is posted on this activity's handler 100 ms later rather than run at
		// once.
		handler.postDelayed(new StartCameraRunnable(this), 100);
	}

	/**
	 * 隐藏掉夜视界面
	 * 
	 * @param showFeedback 是否重新启动提示定时器
	 */
	protected void hideNightView(boolean showFeedback) {
		if (statsEnabled)
			sdkContext.addStep("105");
		nightMode = false;

		nightModeView.setAnimation(AnimationFactory.fadeOut());
		nightModeView.setVisibility(View.GONE);

		shadeController.restoreBrightness();

		// onPause passes true, so the feedback timer restarts even as the activity pauses.
		if (showFeedback)
			getLoginView();
	}

	/**
	 * Hook that NightModeTapListener calls just before it schedules the night-mode switch; it is
	 * empty by default.
	 */
	protected void onNightModeSwitching() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Empty hook for subclasses.
	 */
	protected void onFaceDetectReset() {
	}

	@Override
	protected void onDestroy() {
		if (faceFile != null && faceFile.exists()) {
			if (isFaceFileValid())
				faceFile.delete();
		}
		// Timers are cancelled and the camera is released before the superclass teardown.
		getLoadingView();
		faceRegistView.releaseCamera();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		faceRegistView.stopTracking();
		faceRegistView.pausePreview();
		// Leaving night mode here restores the screen brightness before the activity loses focus.
		if (nightMode)
			hideNightView(true);
		super.onPause();

	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// The camera opens only when the helper accepts the grant result.
		if (permissionHelper.checkGrantResult(requestCode, permissions, grantResults)) {
			openCamera();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Opens the camera on every resume once CAMERA is granted, since onPause has paused it.
		if (permissionHelper.checkPermission(Manifest.permission.CAMERA)) {
			openCamera();
		}
	}

	/**
	 * Counters for the double tap on the activity surface, kept separate from those of the root
	 * listener.
	 */
	private long firstTouchTime, secondTouchTime;
	private int touchCount;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (touchEnabled) {
				// Taps at 0 and 200 ms toggle night mode. A second tap at 400 ms instead resets
				// the count and becomes a new first tap. After a toggle, further taps push the
				// count past 2 and do nothing until one comes more than 300 ms after the first.
				if (firstTouchTime != 0) {
					if (System.currentTimeMillis() - firstTouchTime > 300) {
						touchCount = 0;
					}
				}
				touchCount++;

				if (touchCount == 1) {
					firstTouchTime = System.currentTimeMillis();
				} else if (touchCount == 2) {

					secondTouchTime = System.currentTimeMillis();

					if (secondTouchTime - firstTouchTime < 300) {
						if (!nightMode) {
							showNightView();
							// autoNightMode follows the toggle, so later calls to openCamera and
							// startFaceDetect restore the same mode.
							autoNightMode = true;
						} else {
							hideNightView(true);
							autoNightMode = false;
						}
						// The preview is told the mode only after a toggle.
						faceRegistView.setNightMode(nightMode);
					}
				}
			}
			break;
		}
		// Every event is reported as consumed, including ignored ones.
		return true;
	}

}
