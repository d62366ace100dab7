/*
 * On a double tap below mediumScale, posts a ScaleAnimator up to mediumScale around the tapped
 * point, and otherwise back down to fitScale; taps are consumed without effect while the view's
 * animating flag is set.
 */
package com.letv.bbs.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomableImageView view;

	/**
	 * Instantiates a new double tap listener.
	 *
	 * @param view the view
	 */
	DoubleTapListener(ZoomableImageView view) {
		this.view = view;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (this.view.animating) {
			return true;
		}

		float x = e.getX();
		float y = e.getY();
		if (this.view.getScale() < this.view.mediumScale) {
			this.view.post(new ScaleAnimator(this.view, this.view.mediumScale, x, y));
		} else {
			this.view.post(new ScaleAnimator(this.view, this.view.fitScale, x, y));
		}
		return true;
	}

}
