package com.letv.bbs.widget;

import android.content.Context;
import android.graphics.RectF;
import android.widget.Scroller;

/**
 * The Class FlingRunnable.
 */
class FlingRunnable implements Runnable {

	final ZoomableImageView view;
	private int lastX;
	private int lastY;
	private Scroller scroller;

	/**
	 * Instantiates a new fling runnable.
	 *
	 * @param view the view
	 * @param context the context
	 */
	public FlingRunnable(ZoomableImageView view, Context context) {
		this.view = view;
		this.scroller = new Scroller(context);
	}

	/**
	 * Cancel fling.
	 */
	public void cancel() {
		scroller.forceFinished(true);
	}

	/**
	 * Fling.
	 *
	 * @param viewWidth the view width
	 * @param viewHeight the view height
	 * @param velocityX the velocity x
	 * @param velocityY the velocity y
	 */
	public void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
		RectF rect = view.getMatrixRectF();
		if (rect == null) {
			return;
		}

		// Positions are scroll offsets, the negated image left or top; for example, left -300
		// gives 300. The range runs from 0 to the overflow, which keeps the image edges outside
		// the view.
		int startX = Math.round(-rect.left);
		int minX, maxX, minY, maxY;
		if (rect.width() > viewWidth) {
			minX = 0;
			maxX = Math.round(rect.width() - viewWidth);
		} else {
			// An axis that fits inside the view is pinned at its current offset.
			minX = maxX = startX;
		}

		int startY = Math.round(-rect.top);
		if (rect.height() > viewHeight) {
			minY = 0;
			maxY = Math.round(rect.height() - viewHeight);
		} else {
			minY = maxY = startY;
		}

		this.lastX = startX;
		this.lastY = startY;
		// No fling starts when the offset is already at both maxX and maxY.
		if (startX != maxX || startY != maxY) {
			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX,
					minY, maxY);
		}
	}

	@Override
	public void run() {
		if (scroller.isFinished()) {
			return;
		}
		if (scroller.computeScrollOffset()) {
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();
			// Offsets grow as the content moves left or up, so the content moves by last minus
			// new.
			view.suppMatrix.postTranslate(lastX - newX, lastY - newY);
			view.clampTranslation();
			view.setImageMatrix(view.suppMatrix);
			this.lastX = newX;
			this.lastY = newY;
			// Reposts itself every frame until the scroller finishes or cancel is called.
			view.postDelayed(this, 16L);
		}
	}

}
