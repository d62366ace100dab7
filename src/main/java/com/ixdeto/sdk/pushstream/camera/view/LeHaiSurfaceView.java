/*
 * A SurfaceView that registers itself as its own holder's callback and forwards surface creation
 * and destruction to one listener. It also builds a SurfaceTexture up front, which callers fetch
 * through its getter. setOnSurfaceListener must run before the surface appears, because both
 * forwarding callbacks call the listener directly.
 */
package com.ixdeto.sdk.pushstream.camera.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixdeto.sdk.pushstream.util.DebugLog;

/**
 * 
 * 视频采集界面
 *         
 *
 */
public class LeHaiSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback {
	private static final String TAG = "LeHaiSurfaceView";

	/**
	 * Texture name given to the SurfaceTexture; every instance uses this same value.
	 */
	private static final int TEXTURE_ID = 10;

	/**
	 * SurfaceHolder
	 */
	private SurfaceHolder surfaceHolder;

	private SurfaceTexture mSurfaceTexture;

	private Context mContext;
	
	public SurfaceHolder getSurfaceHolder() {
		return surfaceHolder;
	}

	public LeHaiSurfaceView(Context context) {
		super(context);
		DebugLog.log(TAG, "new LeHaiSurfaceView");
		this.mContext = context;

		this.setFocusable(true);
		surfaceHolder = getHolder();
		this.surfaceHolder.addCallback(this);
		// On API 11 and later the platform sets the surface type itself and ignores this call.
		this.surfaceHolder
				.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Created in the constructor, so getSurfaceTexture returns it even before the surface
		// exists.
		mSurfaceTexture = new SurfaceTexture(TEXTURE_ID);
		DebugLog.log(TAG, "CameraPreview(Context context, AttributeSet attrs)");
	}

	public SurfaceTexture getSurfaceTexture() {
		return mSurfaceTexture;
	}

	/**
	 * surfaceview create
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		// Precondition: a listener has been set.
		onSurfaceListener.onSurfaceCreate();
	}

	/**
	 * surfaceview change
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * surfaceview destroy
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {

		DebugLog.log(TAG, "surfaceDestroy");
		DebugLog.log(TAG, "-----------surfaceDestroyed()");
		onSurfaceListener.onSurfaceDestroyed();
	}

	private OnSurfaceListener onSurfaceListener;

	public void setOnSurfaceListener(OnSurfaceListener onSurfaceListener) {
		this.onSurfaceListener = onSurfaceListener;
	}

	/**
	 * This view calls onSurfaceCreate and onSurfaceDestroyed but never onSurfaceChanged.
	 */
	public interface OnSurfaceListener {
		public void onSurfaceDestroyed();

		public void onSurfaceChanged();

		public void onSurfaceCreate();
	}

}
