/*
 * An ImageView that draws its drawable through suppMatrix so it can be pinch-zoomed, dragged,
 * flung and zoomed by double tap. The first global layout after a drawable is set fits and centres
 * it and derives every scale limit from fitScale. onTouch gives each event to the double-tap
 * detector and, unless that consumes it, to the scale detector and to its own drag logic, which
 * uses the average of all pointers. DoubleTapListener, ScaleAnimator and FlingRunnable edit the
 * shared suppMatrix from posted runnables and reapply it. Release animates the scale back between
 * fitScale and maxScale and turns a drag into a fling.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView implements
		ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener,
		ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * The scale that fits the drawable in the view. The other limits are multiples of it and are
	 * set on the first layout with each drawable.
	 */
	float fitScale;
	/**
	 * Double-tap target, twice fitScale.
	 */
	float mediumScale;
	/**
	 * Four times fitScale; a release above this scale animates back down to it.
	 */
	private float maxScale;
	/**
	 * A quarter of fitScale; pinching cannot go below it.
	 */
	private float minScale;
	/**
	 * Pinch ceiling of five times maxScale, i.e. twenty times fitScale, so a pinch may overshoot
	 * maxScale until release.
	 */
	private float maxScaleBound;

	/**
	 * The only matrix applied to the image; it is package-visible so the helper runnables can edit
	 * it.
	 */
	Matrix suppMatrix;
	private ScaleGestureDetector scaleDetector;
	private VelocityTracker velocityTracker;
	private GestureDetector gestureDetector;
	private FlingRunnable flinger;
	private int touchSlop;

	/**
	 * When the pointer count changes, the drag state and last focus reset, so the shift in the
	 * averaged focus is not applied as a pan.
	 */
	private int lastPointerCount;
	private float lastFocusX;
	private float lastFocusY;
	private boolean horizontalPannable;
	private boolean verticalPannable;
	private boolean dragging;

	private boolean laidOut;

	/**
	 * Checked by DoubleTapListener; ScaleAnimator clears it when it finishes.
	 */
	boolean animating;

	public ZoomableImageView(Context context) {
		this(context, null, 0);
	}

	public ZoomableImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ZoomableImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The matrix scale type is needed for setImageMatrix to affect drawing.
		super.setScaleType(ScaleType.MATRIX);

		this.scaleDetector = new ScaleGestureDetector(context, this);
		this.suppMatrix = new Matrix();
		setOnTouchListener(this);
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		this.gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// A drawable set later, such as a loaded image replacing its placeholder, is fitted on the
		// next layout.
		laidOut = false;
		requestLayout();
	}

	@Override
	public void onGlobalLayout() {

		// The fit is computed on the first global layout with a drawable, and again after each new
		// drawable; other layouts keep the current matrix. Until a drawable is set, all scale
		// limits stay 0.
		if (!laidOut && getDrawable() != null) {
			laidOut = true;
		} else {
			return;
		}

		int viewWidth = getWidth();
		int viewHeight = getHeight();
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}

		// Example: a 2000x1000 drawable in a 1080x1920 view is wider only, so scale is 1080/2000 =
		// 0.54. When both sides are larger or both are smaller, the smaller ratio is used so the
		// whole drawable fits. If either side equals the view's exactly, no branch matches and
		// scale stays 1.
		float scale = 1.0f;
		int dWidth = d.getIntrinsicWidth();
		int dHeight = d.getIntrinsicHeight();

		if (dWidth > viewWidth && dHeight < viewHeight) {
			scale = (float) viewWidth * 1.0f / (float) dWidth;
		}

		if (dWidth < viewWidth && dHeight > viewHeight) {
			scale = (float) viewHeight * 1.0f / (float) dHeight;
		}

		if (dWidth < viewWidth && dHeight < viewHeight || dWidth > viewWidth
				&& dHeight > viewHeight) {
			scale = Math.min((float) viewWidth * 1.0f / (float) dWidth,
					(float) viewHeight * 1.0f / (float) dHeight);
		}

		// Centres the drawable at natural size, then scales about the view centre. In the example,
		// left = 540 - 1000 = -460, and scaling by 0.54 about x 540 moves it to 0, so the image
		// fills the width.
		int left = viewWidth / 2 - dWidth / 2;
		int top = viewHeight / 2 - dHeight / 2;
		this.suppMatrix.reset();
		this.suppMatrix.postTranslate(left, top);
		this.suppMatrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
		setImageMatrix(this.suppMatrix);

		// With fitScale 0.54: maxScale 2.16, mediumScale 1.08, minScale 0.135, maxScaleBound 10.8.
		this.fitScale = scale;
		this.maxScale = this.fitScale * 4.0f;
		this.mediumScale = this.fitScale * 2.0f;
		this.minScale = this.fitScale / 4.0f;
		this.maxScaleBound = this.maxScale * 5.0f;

	}

	/**
	 * Reads the X scale only; every postScale in this code is uniform, so it equals the Y scale.
	 */
	final float getScale() {
		float[] values = new float[9];
		this.suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * Gets the matrix rect.
	 * 
	 * @return the matrix rect
	 */
	final RectF getMatrixRectF() {
		RectF rect = new RectF();
		Drawable d = getDrawable();
		if (null != d) {
			rect.set(0.0F, 0.0F, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			this.suppMatrix.mapRect(rect);
		}
		return rect;
	}

	/**
	 * Clamp the matrix to retain blank dimensions.
	 */
	final void clampToBounds() {

		// On an axis where the image is at least as large as the view, any gap at an edge is
		// closed; where it is smaller, the image is centred. For example, width 500 at left 0 in a
		// 1000-wide view gives deltaX = 1000/2 - 500 + 500/2 = 250, so the image spans 250..750.
		float deltaX = 0.0f;
		float deltaY = 0.0f;
		if (getDrawable() == null) {
			return;
		}

		int viewWidth = getWidth();
		int viewHeight = getHeight();

		RectF rect = getMatrixRectF();

		if (rect.width() >= viewWidth) {
			if (rect.left > 0.0f)
				deltaX = -rect.left;
			if (rect.right < viewWidth)
				deltaX = viewWidth - rect.right;
		}

		if (rect.height() >= viewHeight) {
			if (rect.top > 0.0f)
				deltaY = -rect.top;
			if (rect.bottom < viewHeight)
				deltaY = viewHeight - rect.bottom;
		}

		if (rect.width() < viewWidth)
			deltaX = viewWidth / 2.0f - rect.right + rect.width() / 2.0f;

		if (rect.height() < viewHeight)
			deltaY = viewHeight / 2.0f - rect.bottom + rect.height() / 2.0f;

		this.suppMatrix.postTranslate(deltaX, deltaY);

	}

	/**
	 * Clamp the translation to retain blank dimensions.
	 */
	final void clampTranslation() {
		// Unlike clampToBounds, closes edge gaps only on the axes the last drag marked pannable,
		// and never centres.
		float deltaX = 0.0f;
		float deltaY = 0.0f;

		RectF rect = getMatrixRectF();

		int viewWidth = getWidth();
		int viewHeight = getHeight();

		if (this.horizontalPannable) {
			if (rect.left > 0.0f)
				deltaX = -rect.left;
			if (rect.right < viewWidth)
				deltaX = viewWidth - rect.right;
		}

		if (this.verticalPannable) {
			if (rect.top > 0.0f)
				deltaY = -rect.top;
			if (rect.bottom < viewHeight)
				deltaY = viewHeight - rect.bottom;
		}

		this.suppMatrix.postTranslate(deltaX, deltaY);
	}

	/* (non-Javadoc)
	 * @see android.view.ScaleGestureDetector.OnScaleGestureListener#onScale(android.view.ScaleGestureDetector)
	 */
	@Override
	public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
		float scaleFactor = scaleGestureDetector.getScaleFactor();
		float scale = getScale();
		// A factor is applied only if the result stays strictly between minScale and
		// maxScaleBound, so a step that would cross a limit is dropped.
		if (getDrawable() != null
				&& ((scaleFactor > 1.0f && scale * scaleFactor < this.maxScaleBound)
				|| (scaleFactor < 1.0f && scale * scaleFactor > this.minScale))) {
			if (scale * scaleFactor > this.maxScaleBound + 0.01f) {
				scaleFactor = this.maxScaleBound / scale;
			}
			// Results within 0.01 of minScale snap onto it: scale 0.14 and factor 0.97 give
			// 0.1358, so the factor becomes 0.135/0.14.
			if (scale * scaleFactor < this.minScale + 0.01f) {
				scaleFactor = this.minScale / scale;
			}
			this.suppMatrix.postScale(scaleFactor, scaleFactor,
					scaleGestureDetector.getFocusX(),
					scaleGestureDetector.getFocusY());
			// Scaling about the pinch focus can open gaps, which this closes or centres.
			clampToBounds();
			setImageMatrix(this.suppMatrix);
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see android.view.ScaleGestureDetector.OnScaleGestureListener#onScaleBegin(android.view.ScaleGestureDetector)
	 */
	@Override
	public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
		return true;
	}

	/* (non-Javadoc)
	 * @see android.view.ScaleGestureDetector.OnScaleGestureListener#onScaleEnd(android.view.ScaleGestureDetector)
	 */
	@Override
	public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

	}

	/* (non-Javadoc)
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View v, MotionEvent ev) {

		// An event the gesture detector reports as handled, such as a double tap, skips pinch and
		// drag handling.
		if (!this.gestureDetector.onTouchEvent(ev)) {

			this.scaleDetector.onTouchEvent(ev);

			float x = 0.0f;
			float y = 0.0f;

			// The focus is the mean of all pointers; for example, (100,200) and (300,400) give
			// (200,300).
			int pointerCount = ev.getPointerCount();
			for (int i = 0; i < pointerCount; i++) {
				x += ev.getX(i);
				y += ev.getY(i);
			}

			x /= pointerCount;
			y /= pointerCount;

			if (this.lastPointerCount != pointerCount) {
				this.dragging = false;
				this.lastFocusX = x;
				this.lastFocusY = y;
			}

			this.lastPointerCount = pointerCount;

			RectF rect = getMatrixRectF();
			switch (ev.getAction()) {

				case MotionEvent.ACTION_DOWN:
					this.velocityTracker = VelocityTracker.obtain();
					if (this.velocityTracker != null) {
						this.velocityTracker.addMovement(ev);
					}

					// A new touch stops any fling in progress.
					if (this.flinger != null) {
						this.flinger.cancel();
						this.flinger = null;
					}

					this.dragging = false;

					// When the image exceeds the view, with 0.01 of float tolerance, a ViewPager
					// parent is told not to intercept, so the drag pans the image instead of
					// paging.
					if (rect.width() > getWidth() + 0.01F
							|| rect.height() > getHeight() + 0.01F) {
						if (getParent() instanceof ViewPager) {
							getParent().requestDisallowInterceptTouchEvent(true);
						}
					}
					break;

				case MotionEvent.ACTION_MOVE:
					if (rect.width() > getWidth() + 0.01F
							|| rect.height() > getHeight() + 0.01F) {
						if (getParent() instanceof ViewPager) {
							getParent().requestDisallowInterceptTouchEvent(true);
						}
					}

					float dx = x - this.lastFocusX;
					float dy = y - this.lastFocusY;
					if (!this.dragging) {
						// Once past the slop, dragging stays on until the pointer count changes or
						// a new touch begins.
						this.dragging = isBeyondTouchSlop(dx, dy);
					}

					if (this.dragging) {
						if (getDrawable() != null) {
							if (this.velocityTracker != null) {
								this.velocityTracker.addMovement(ev);
							}

							this.horizontalPannable = true;
							this.verticalPannable = true;
							// An axis on which the image is smaller than the view is locked;
							// clampTranslation reads these flags, including during a fling.
							if (rect.width() < getWidth()) {
								this.horizontalPannable = false;
								dx = 0.0f;
							}

							if (rect.height() < getHeight()) {
								this.verticalPannable = false;
								dy = 0.0f;
							}
						}

						this.suppMatrix.postTranslate(dx, dy);
						clampTranslation();
						setImageMatrix(this.suppMatrix);
					}
					this.lastFocusX = x;
					this.lastFocusY = y;

					break;

				case MotionEvent.ACTION_CANCEL:
					if (this.velocityTracker != null) {
						this.velocityTracker.recycle();
						this.velocityTracker = null;
					}
					break;

				case MotionEvent.ACTION_UP:
					this.lastPointerCount = 0;
					// A scale left outside fitScale to maxScale by the pinch is animated back,
					// about the view centre.
					if (getScale() < this.fitScale) {
						post(new ScaleAnimator(this, this.fitScale,
								getWidth() / 2, getHeight() / 2));
					}
					if (getScale() > this.maxScale) {
						post(new ScaleAnimator(this, this.maxScale,
								getWidth() / 2, getHeight() / 2));
					}

					if (this.dragging && this.velocityTracker != null) {
						this.velocityTracker.addMovement(ev);
						// Velocity in pixels per second. It is negated because FlingRunnable
						// scrolls in -left/-top offsets, so a rightward fling must lower its
						// position.
						this.velocityTracker.computeCurrentVelocity(1000);
						float vX = this.velocityTracker.getXVelocity();
						float vY = this.velocityTracker.getYVelocity();
						this.flinger = new FlingRunnable(this, getContext());
						this.flinger.fling(getWidth(), getHeight(), (int) -vX, (int) -vY);
						post(this.flinger);
					}

					break;

			}

		}
		return true;
	}

	/**
	 * Checks if is beyond touch slop.
	 *
	 * @param dx the dx
	 * @param dy the dy
	 * @return true, if is beyond touch slop
	 */
	private boolean isBeyondTouchSlop(float dx, float dy) {
		// Compares Euclidean distance against the system touch slop; with slop 8, dx 6 and dy 6
		// give 8.49, which starts a drag.
		return Math.sqrt(dx * dx + dy * dy) > this.touchSlop;
	}

}
