/*
 * Forwards gestures to an UnshieldView: each press resets its tracked vertical scroll distance to
 * zero, and each scroll passes the vertical delta to scrollVertical, whose result decides whether
 * the event is consumed.
 */
package com.ixdeto.sdk.ui.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ShieldGestureListener extends GestureDetector.SimpleOnGestureListener {

	ShieldGestureListener(UnshieldView view) {
		this.unshieldView=view;
	}
	private UnshieldView unshieldView;

	@Override
	public boolean onDown(MotionEvent e) {

		unshieldView.mScrollDistance_Y = 0;

		return true;

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

		return unshieldView.scrollVertical(distanceY);

	}

}
