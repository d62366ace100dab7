package com.letv.bbs.widget;

/**
 * Steps the zoom by 7% per frame about a fixed pivot until the target is reached or passed, then
 * corrects to exactly the target.
 */
class ScaleAnimator implements Runnable {

	private float targetScale, pivotX, pivotY;
	/** The zoom in step. */
	private final float zoomInStep = 1.07f;

	/** The zoom out step. */
	private final float zoomOutStep = 0.93f;

	/** The step factor. */
	private float stepFactor = 1f;
	final ZoomableImageView view;

	/**
	 * Zooms to the given scale factor at (focusX, focusY) location.
	 *
	 * @param view the view
	 * @param scale the scale
	 * @param focusX the focus x
	 * @param focusY the focus y
	 */
	public ScaleAnimator(ZoomableImageView view, float scale, float focusX,
			float focusY) {
		this.view = view;

		targetScale = scale;

		pivotX = focusX;
		pivotY = focusY;

		// The step direction depends on whether the current scale is below or above the target.
		if (view.getScale() < targetScale) {
			stepFactor = zoomInStep;
		}

		if (view.getScale() > targetScale) {
			stepFactor = zoomOutStep;
		}
	}

	@Override
	public void run() {
		view.suppMatrix.postScale(stepFactor, stepFactor, pivotX, pivotY);
		view.clampToBounds();
		view.setImageMatrix(view.suppMatrix);
		float scale = view.getScale();
		if ((stepFactor > 1f && scale < targetScale)
				|| (stepFactor < 1f && scale > targetScale)) {
			// Roughly one frame at 60 fps.
			view.postDelayed(this, 16L);
		} else {
			// Corrects the last step. For example, overshooting to 2.1 for a target of 2 gives d
			// of about 0.952, which lands on 2.
			float d = targetScale / scale;
			this.view.suppMatrix.postScale(d, d, pivotX, pivotY);
			view.clampToBounds();
			view.setImageMatrix(view.suppMatrix);
			view.animating = false;
		}
	}

}
