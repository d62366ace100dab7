/*
 * Follows one active pointer through multi-touch, so that coordinates come from a single finger.
 * onTouchEvent updates the active pointer id for each action, resolves it to an index, and then
 * lets BaseTouchTracker process the event. getTouchX and getTouchY read through that index.
 */
package com.letv.bbs.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
class PointerTrackingTouchHandler extends BaseTouchTracker {

	private int activePointerId = NO_POINTER;
	private int activePointerIndex = 0;
	private static final int NO_POINTER = -1;

	/**
	 * Instantiates a new pointer tracking touch handler.
	 *
	 * @param context the context
	 */
	public PointerTrackingTouchHandler(Context context) {
		super(context);
	}

	@Override
	float getTouchX(MotionEvent ev) {
		// findPointerIndex gives -1 when the id is absent, which makes the indexed read throw, so
		// the primary pointer is read instead.
		try {
			return ev.getX(activePointerIndex);
		} catch (Exception e) {
			return ev.getX();
		}

	}

	@Override
	float getTouchY(MotionEvent ev) {
		try {
			return ev.getY(activePointerIndex);
		} catch (Exception e) {
			return ev.getY();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				activePointerId = event.getPointerId(0);
				break;
			}

			case MotionEvent.ACTION_POINTER_DOWN: {
				break;
			}

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				activePointerId = NO_POINTER;
				break;
			}

			case MotionEvent.ACTION_POINTER_UP: {
				// The index of the lifted pointer is packed into the action's upper bits.
				final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerId = event.getPointerId(pointerIndex);
				if (pointerId == activePointerId) {
					// Set new active pointer id and x/y touch coordinates
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					activePointerId = event.getPointerId(newPointerIndex);
					lastTouchX = event.getX(newPointerIndex);
					lastTouchY = event.getY(newPointerIndex);
				}
				break;
			}
		}

		// With no active pointer, id 0 is looked up.
		final int pointerIndex = event.findPointerIndex(activePointerId != NO_POINTER ? activePointerId : 0);
		activePointerIndex = pointerIndex;
		return super.onTouchEvent(event);
	}

}
