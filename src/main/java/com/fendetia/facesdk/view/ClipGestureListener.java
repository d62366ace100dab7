/*
 * Turns touches on a ClipImageView into panning, pinch zoom and double-tap zoom by changing its
 * scaleMatrix and calling applyMatrix. handleTouch hands each event to the GestureDetector first,
 * and only events that detector does not consume reach the ScaleGestureDetector and the centroid
 * drag logic. Pinch scale is kept within minScale and maxScale around the view center, and a
 * double tap posts a ZoomAnimation.
 */
package com.fendetia.facesdk.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

class ClipGestureListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
	private final float touchSlop;
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	final ClipImageView view;
	private float lastX;
	private float lastY;
	private boolean dragging;
	private float lastPointerCount;
	private VelocityTracker velocityTracker;

	public ClipGestureListener(ClipImageView view, Context context) {
		super();

		this.view = view;
		scaleDetector = new ScaleGestureDetector(context, this);
		gestureDetector = new GestureDetector(context, this);
		gestureDetector.setOnDoubleTapListener(this);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public boolean handleTouch(MotionEvent event) {
		if (!gestureDetector.onTouchEvent(event)) {
			scaleDetector.onTouchEvent(event);

			// 计算两指中心
			float x = 0, y = 0;
			final int pointerCount = event.getPointerCount();
			for (int i = 0; i < pointerCount; i++) {
				x += event.getX(i);
				y += event.getY(i);
			}
			// Averaging every pointer gives one anchor point, so two fingers at (100, 0) and (300,
			// 0) pan from x 200.
			x = x / pointerCount;
			y = y / pointerCount;

			// 检测两指个数，有重新算的必要
			if (pointerCount != lastPointerCount) {
				// Adding or lifting a finger moves the centroid at once, so the anchor is rebased
				// here to keep that jump from being applied as a pan.
				dragging = false;
				if (velocityTracker != null)
					velocityTracker.clear();
				lastX = x;
				lastY = y;
			}
			lastPointerCount = pointerCount;

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				if (null == velocityTracker)
					velocityTracker = VelocityTracker.obtain();
				else
					velocityTracker.clear();
				velocityTracker.addMovement(event);

				lastX = x;
				lastY = y;
				dragging = false;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				float dx = x - lastX, dy = y - lastY;
				// Until the slop is crossed the anchor stays put, so small moves add up: dx 3 and
				// dy 4 give a distance of 5, below a slop of 8, so there is no pan yet.
				if (!dragging) {
					// 检测两指身在是否超过最小触发距离
					dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
				}
				if (dragging) {
					if (view.getDrawable() != null) {
						view.scaleMatrix.postTranslate(dx, dy);
						view.applyMatrix();
					}

					lastX = x;
					lastY = y;

					if (null != velocityTracker) {
						velocityTracker.addMovement(event);
					}
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Zero makes the first event of the next gesture rebase the anchor.
				lastPointerCount = 0;
				if (null != velocityTracker) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			}
		}
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		try{
			float scale = view.getScale();
			float x = view.getWidth()/2;
			float y = view.getHeight()/2;
			// Below midScale it zooms to midScale, from midScale up to maxScale it zooms to
			// maxScale, and at maxScale or above it returns to minScale, always around the view
			// center.
			if(scale < view.midScale){
				view.post(new ZoomAnimation(view, scale, view.midScale, x, y));
			}else if(scale >= view.midScale && scale < view.maxScale){
				view.post(new ZoomAnimation(view, scale, view.maxScale, x, y));
			}else{
				view.post(new ZoomAnimation(view, scale, view.minScale, x, y));
			}
		}catch (Exception e) {}
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scale = view.getScale();
		float scaleFactor = detector.getScaleFactor();

		if (null != view.getDrawable() 
				&& ((scale < view.maxScale && scaleFactor > 1f) 
						|| (scale > view.minScale && scaleFactor < 1f))) {

			// Clamps the factor so the result lands exactly on the bound: scale 3.8 with factor
			// 1.1 and maxScale 4 becomes a factor of 4 / 3.8, about 1.053.
			if (scaleFactor * scale < view.minScale) {
				scaleFactor = view.minScale / scale;
			}

			if (scaleFactor * scale > view.maxScale) {
				scaleFactor = view.maxScale / scale;
			}

			view.scaleMatrix.postScale(scaleFactor, scaleFactor, view.getWidth()/2, view.getHeight()/2);
			view.applyMatrix();
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}
}
