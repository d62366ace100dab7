/*
 * Steps a ClipImageView's scale toward a target scale. Each run multiplies scaleMatrix by 1.07 or
 * 0.93 around the focus point and reposts itself through postAnimation until the target is reached
 * or passed. It then applies one correcting factor.
 */
package com.fendetia.facesdk.view;

class ZoomAnimation implements Runnable {
	static final float SCALE_UP = 1.07f;
	static final float SCALE_DOWN = 0.93f;

	final ClipImageView view;
	private final float targetScale;
	private final float focusX;
	private final float focusY;
	private final float startScale;

	public ZoomAnimation(ClipImageView view, float scale, float targetScale, float focusX, float focusY) {
		this.view = view;
		this.targetScale = targetScale;
		this.focusX = focusX;
		this.focusY = focusY;
		if (scale < targetScale)
			startScale = SCALE_UP;
		else
			startScale = SCALE_DOWN;
	}

	@Override
	public void run() {
		view.scaleMatrix.postScale(startScale, startScale, focusX, focusY);
		view.applyMatrix();

		float currentScale = view.getScale();
		if ((startScale > 1f && currentScale < targetScale) || (startScale < 1f && targetScale < currentScale)) {
			view.postAnimation(view, this);
		} else {// 后调整最终的scale
			// Example: with a target of 2 and an overshoot to 2.1, the factor is about 0.952,
			// which lands the scale exactly on 2.
			float deltaScale = targetScale / currentScale;
			view.scaleMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
			view.applyMatrix();
		}
	}
}
