/*
 * Full-area cover that the user dismisses by dragging down. Touches on the inflated layout go to a
 * GestureDetector whose ShieldGestureListener zeroes mScrollDistance_Y on each press and feeds
 * each vertical delta to scrollVertical. scrollVertical moves the content and hides the view once
 * the 300 px limit is reached. setVisibility is overridden so that VISIBLE calls the listener's
 * shield and GONE calls closeShied.
 */
package com.ixdeto.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixdeto.sdk.ui.core.R;

public class UnshieldView extends RelativeLayout implements View.OnTouchListener {

	private static final int DEFAULT_HEIGH = 300;

	private UnshieldView.ShieldListener mShieldListener;

	/** 屏蔽布局 */
	private View mShieldRel;
	/** 屏蔽布局向上滑动的距离 */
	int mScrollDistance_Y = 0;

	public UnshieldView(Context context) {
		super(context);
		initViews();
	}

	public UnshieldView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public void initViews() {
		// With attachToRoot true, inflate returns this view itself, so mShieldRel and the scrollBy
		// calls below act on the same view.
		mShieldRel = LayoutInflater.from(getContext()).inflate(
				R.layout.unshield_froster_glass, this, true);
		setBackgroundColor(0xdddddd);
		mShieldRel.setOnTouchListener(this);
	}

	// 接口回调
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			if (mShieldListener != null)
				mShieldListener.shield();
		} else if (visibility == View.GONE) {
			if (mShieldListener != null)
				mShieldListener.closeShied();
		}
	}

	public void addShieldListener(UnshieldView.ShieldListener listener) {
		this.mShieldListener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Lifting the finger snaps the content back to rest; the gesture listener resets the
		// tracked distance on the next press.
		if (event.getAction() == MotionEvent.ACTION_UP)
			mShieldRel.scrollTo(0, 0);
		return detector.onTouchEvent(event);
	}

	/**
	 * Created during construction before initViews runs, so it exists by the time the touch
	 * listener is attached.
	 */
	private GestureDetector detector = new GestureDetector(this.getContext(),
			new ShieldGestureListener(this));

	final boolean scrollVertical(float scrollX) {
		// 上下滑动在300以内

		if ((int) scrollX <= 0) {
			// Only non-positive deltas are handled, and the total is clamped at -300. For example,
			// at -250 a delta of -80 would reach -330, so dy is -30 and the view moves -50 to end
			// at exactly -300.
			if (mScrollDistance_Y <= 0 && mScrollDistance_Y > -DEFAULT_HEIGH) {

				int dy = 0;

				if (mScrollDistance_Y + (int) scrollX < -DEFAULT_HEIGH)
					dy = mScrollDistance_Y + (int) scrollX + DEFAULT_HEIGH;

				scrollBy(0, (int) scrollX - dy);

				mScrollDistance_Y += ((int) scrollX - dy);

			} else if (mScrollDistance_Y == -DEFAULT_HEIGH) {
				// A further non-positive delta after reaching -300 resets the scroll and hides the
				// view, which fires closeShied through setVisibility.
				mShieldRel.scrollTo(0, 0);
				mScrollDistance_Y = 0;
				setVisibility(GONE);
			}
			return true;
		}
		return false;
	}

	// 触碰接口
	public interface ShieldListener {
		public void shield();

		public void closeShied();
	}

}
