/*
 * Connects a camera to face tracking. initCamera opens the chosen camera at a fixed frame size,
 * sends its preview to the separate preview surface, and registers this view for frames.
 * onPreviewFrame copies each NV21 frame into a shared buffer under that buffer's lock.
 * startTracking builds the native tracker, plus liveness in register mode, and a worker thread
 * picked by mode that gets this view. The stopped and running flags and the faces array are
 * volatile because the worker and the UI thread share them. release stops tracking before freeing
 * the camera and dropping the detectors.
 */
package com.fendetia.facesdk.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.fendetia.facesdk.common.Logger;
import com.selvito.androidapi.face.FaceResult;
import com.selvito.androidapi.face.FaceTracker;
import com.selvito.androidapi.face.Liveness;
import com.selvito.androidapi.face.Multitrack;
import com.selvito.androidapi.face.OrientationTracker;
import com.selvito.androidapi.face.Utils;

/**
 * Face view over the camera preview: the camera draws into the given SurfaceView, this view's own
 * transparent surface shows the tracked face, and a worker thread (FaceRegistThread to register a
 * face, FaceDrawThread to capture one) tracks each frame until a face is stable, then the frame is
 * saved and the face callback is told.
 */
public class FaceRegistView extends SurfaceView implements Camera.PreviewCallback {
	/** Camera frame size. */
	public static int x = 640;
	/**
	 * Public statics, so every instance and the worker threads share one frame size; the NV21
	 * buffer is sized from it.
	 */
	public static int y = 480;

	Context appContext;
	SurfaceHolder surfaceHolder;
	SurfaceView previewView;
	Camera camera;
	ViewMode mode = ViewMode.REGISTER;
	OrientationTracker orientationTracker;
	OnRetryListener faceCallback;
	OnDoneListener cameraErrorListener;
	/**
	 * Gets this view as its argument.
	 */
	final Handler resultHandler = new RegistResultHandler(this);

	FaceTracker faceTracker;
	Liveness livenessDetector;
	/**
	 * Volatile, so a write on one thread is seen by readers on another.
	 */
	volatile FaceResult[] faces;
	/**
	 * Filled by onPreviewFrame while locked on itself; nv21Copy has the same length.
	 */
	byte[] nv21Data;
	byte[] nv21Copy;
	Bitmap grayBitmap;

	int rotation;
	int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
	int frameHeight = y;
	int savePath = 100;
	int stableCount;
	int stableThreshold = 10;
	int frameCount;
	int faceAngle;

	/**
	 * Volatile so a worker thread sees stopTracking's write without a lock.
	 */
	volatile boolean stopped;
	boolean frameReady;
	boolean detecting;
	boolean registering;
	boolean faceSizeCheck = true;
	boolean fastMode;
	boolean mirrored;
	boolean reportFaceRect = true;
	boolean previewing;
	boolean cameraReleased = true;
	boolean nightMode;
	boolean sIsStart;

	public Thread workerThread;
	public volatile boolean running;
	public boolean stopRegister;
	public boolean stopGroup;
	public int noFaceFrames;
	public boolean hasFace;
	public boolean paused;
	public boolean autoFocusEnabled = true;

	public FaceRegistView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Keeps the application context, not the one passed in.
		appContext = context.getApplicationContext();
		surfaceHolder = getHolder();
		surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
		// This transparent surface sits above the camera surface, so only what is drawn here
		// covers the preview.
		setZOrderOnTop(true);
	}

	public void setSurfaceView(SurfaceView surfaceView) {
		previewView = surfaceView;
	}

	public void setModel(ViewMode mode) {
		this.mode = mode;
	}

	public void setDisplayMode(boolean mirrored, boolean fastMode) {
		this.mirrored = mirrored;
		this.fastMode = fastMode;
	}

	public void setAccelerometer(OrientationTracker tracker) {
		orientationTracker = tracker;
	}

	public void setFaceCallback(OnRetryListener callback) {
		faceCallback = callback;
	}

	public void setCameraErrorListener(OnDoneListener listener) {
		cameraErrorListener = listener;
	}

	public void setmOpenedCamera(int facing) {
		cameraFacing = facing;
	}

	public int getmOpenedCamera() {
		return cameraFacing;
	}

	public void setmPreviewing(boolean previewing) {
		this.previewing = previewing;
	}

	public void setsIsStart(boolean start) {
		sIsStart = start;
	}

	public void setNightMode(boolean nightMode) {
		this.nightMode = nightMode;
	}

	public boolean isCameraReleased() {
		return cameraReleased;
	}

	/**
	 * Opens the chosen camera onto the preview surface, then tells the camera listener, which
	 * checks isCameraReleased to see whether it worked.
	 */
	public void initCamera(Context context) {
		appContext = context.getApplicationContext();
		try {
			// An open camera is reused; only a fresh open clears cameraReleased.
			if (camera == null) {
				camera = Camera.open(cameraFacing);
				cameraReleased = false;
			}
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(cameraFacing, info);
			// The sensor's mounting angle in degrees (0, 90, 180 or 270).
			rotation = info.orientation;
			Camera.Parameters parameters = camera.getParameters();
			parameters.setPreviewSize(x, y);
			// Throws if the device can't preview at x by y; the catch below then releases the
			// camera.
			camera.setParameters(parameters);
			if (previewView != null) {
				camera.setPreviewDisplay(previewView.getHolder());
			}
			// NV21 uses 12 bits per pixel: 640 x 480 x 3 / 2 = 460800 bytes.
			nv21Data = new byte[x * y * 3 / 2];
			nv21Copy = new byte[nv21Data.length];
			camera.setPreviewCallback(this);
		} catch (Exception e) {
			Logger.logError("camera: " + e);
			// Leaves cameraReleased true, which the listener reads as failure.
			releaseCamera();
		}
		// Called on success and on failure alike.
		if (cameraErrorListener != null) {
			cameraErrorListener.onDone();
		}
	}

	public void resumePreview() {
		// The previewing flag makes repeated calls no-ops.
		if (camera != null && !previewing) {
			camera.startPreview();
			previewing = true;
		}
	}

	public void pausePreview() {
		if (camera != null && previewing) {
			camera.stopPreview();
			previewing = false;
		}
	}

	public void stopPreview() {
		pausePreview();
	}

	public void releaseCamera() {
		if (camera != null) {
			// The frame callback is removed before stopping and releasing, so no frame reaches a
			// released camera.
			camera.setPreviewCallback(null);
			pausePreview();
			camera.release();
			camera = null;
		}
		// Set even when no camera was open.
		cameraReleased = true;
	}

	/** Releases the camera and the detectors. */
	public void release() {
		// Sets stopped before the detectors are dropped.
		stopTracking();
		releaseCamera();
		faceTracker = null;
		livenessDetector = null;
	}

	/** Builds the detectors (native code) and a new worker thread, which the screen starts. */
	public void startTracking() {
		if (faceTracker == null) {
			// Built once at the frame size and kept across restarts.
			faceTracker = new Multitrack(x, y);
		}
		if (livenessDetector == null && mode == ViewMode.REGISTER) {
			livenessDetector = new Liveness();
		}
		stopped = false;
		stableCount = 0;
		frameCount = 0;
		frameReady = true;
		detecting = true;
		registering = true;
		// The thread is created but not started here.
		workerThread = mode == ViewMode.REGISTER ? new FaceRegistThread(this) : new FaceDrawThread(this);
	}

	public void stopTracking() {
		stopped = true;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Ignores frames before initCamera has allocated the buffer, and any frame of another
		// size.
		if (nv21Data == null || data.length != nv21Data.length) {
			return;
		}
		// A reader that locks the same array never sees a half-copied frame.
		synchronized (nv21Data) {
			System.arraycopy(data, 0, nv21Data, 0, data.length);
		}
	}

	void drawFace(Canvas canvas, FaceResult result, boolean isFront) {
		// Boxes are scaled from the fixed x by y frame size.
		Utils.drawFaceBox(canvas, result, x, y, isFront, false);
	}
}
