/*
 * Detects the soft keyboard from changes in this layout's bottom edge, and turns touch drags into
 * a two-stage pull-down, a horizontal swipe or a tap. onLayout compares each new bottom edge with
 * the largest one seen so far and reports init, show or hide to the keyboard listener.
 * onTouchEvent sorts each move into vertical or horizontal. Vertical moves go to ScrollVertical,
 * which first scrolls this layout and then the head view placed just above the top edge.
 * Horizontal moves only add up a distance that is judged on release. On release or cancel,
 * processAcionUp snaps the layout and the head back to zero.
 */
package com.ixdeto.sdk.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ixdeto.sdk.core.util.DebugLog;

public class MRelativelayout extends RelativeLayout {

	/**
	 * All three states are negative, so none of them equals lastState's starting value of 0; this
	 * lets the first layout pass report KEYBOARD_STATE_INIT.
	 */
	public final static byte KEYBOARD_STATE_INIT = -1;
	public final static byte KEYBOARD_STATE_HIDE = -2;
	public final static byte KEYBOARD_STATE_SHOW = -3;
	private boolean mHasInit;
	private boolean mHasKeybord;
	/**
	 * Largest bottom edge seen across layout passes, taken as the height with no keyboard; any
	 * smaller bottom means the keyboard covers the difference.
	 */
	private int mHeight;
	private int keyboardHeight;
	private int lastState;
	int mHeadScrollDistance_Y = 0;
	int mHeadScrollDistance_x = 0;
	/**
	 * Accumulated vertical drag offset, kept between -DEFAULT_TOPACTION_HEIGH and 0 by
	 * ScrollVertical; the first DEFAULT_TOPACTION_HEIGH/scale of it scrolls this layout and the
	 * rest scrolls the head view.
	 */
	int mScrollDistance_Y = 0;
	/**
	 * Sum of the horizontal move deltas in the current gesture, compared on release with the
	 * callback's slip distance.
	 */
	float mScrollDistance_X = 0;
	int mScrollCount = 0;
	// 头部视图高度，测量时更新
	int DEFAULT_TOPACTION_HEIGH = 500;
	/**
	 * Hold the press coordinates from ACTION_DOWN until ACTION_UP replaces them with the absolute
	 * distance from press to release.
	 */
	private float mTotalDistance_X = 0;
	private float mTotalDistance_Y = 0;

	ScrollView scrollView;
	float old_x = 0;
	float old_y = 0;

	OnScrollVerticalListener mOnScrollVerticalListener;// 垂直滑动回调接口
	private OnMRelativeLayoutCallback onMRelativeLayoutCallback;

	public void onConfigurationChange(Configuration config) {

	}

	public interface onKybdsChangeListener {
		public void onKeyBoardStateChange(int state, int keyboardHeightOffset);
	}

	/**
	 * 滑动监听类
	 */
	public interface OnScrollVerticalListener {
		// 滑动过程中回调当前垂直滑动距离
		public void onScroll(float distance);

		// 手指抬起且按下时长超过200毫秒时调用
		public void onScrollEndAcyionUp();
	}

	public static class MLayoutPramas extends RelativeLayout.LayoutParams {

		public MLayoutPramas(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public MLayoutPramas(int width, int height) {
			super(width, height);
		}

	}

	/**
	 * 点击监听
	 */
	public interface MOnClickListener {
		public void mClick();
	}

	private float x_old = 0;
	private float y_old = 0;

	private boolean mCanScroll = true;// 是否允许垂直滑动
	private boolean mCanScrollH = true;// 是否允许水平滑动

	private onKybdsChangeListener mListener;

	/** 点击监听 **/
	private MOnClickListener mOnClickListener;

	public interface OnMRelativeLayoutCallback {

		public int getSlipDistance();

	}

	public MRelativelayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private View mHead;
	int mHeadHeigh;
	int mHeadWidth;

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// The head is placed after super.onLayout so that RelativeLayout's own positioning of it
		// is overwritten; it sits wholly above the top edge, from minus its height to 0.
		super.onLayout(changed, l, t, r, b);
		if (mHead != null) {
			mHead.layout(0, -DEFAULT_TOPACTION_HEIGH, mHeadWidth, 0);
		}
		DebugLog.log("MRelativelayout", "Keyboard mHeight=" + mHeight + ",b="+b);
		// At most one keyboard callback is sent per pass; this flag stops the show and hide checks
		// from firing after an earlier callback in the same pass.
		boolean keyBoardStateChangeNotify = false;
		if (!mHasInit) {
			mHasInit = true;
			mHeight = b;
			if (mListener != null && lastState != KEYBOARD_STATE_INIT){
				lastState = KEYBOARD_STATE_INIT;
				mListener.onKeyBoardStateChange(KEYBOARD_STATE_INIT, 0);
				keyBoardStateChangeNotify = true;
			}
		} else {
			// mHeight only grows, so a resize to a taller bottom edge becomes the new
			// keyboard-free reference.
			mHeight = mHeight < b ? b : mHeight;
		}
		// Example: a first pass with b=1800 reports INIT and sets mHeight=1800; a later b=1100
		// reports SHOW with offset -700, and a return to b=1800 reports HIDE with 700.
		if (mHasInit && mHeight > b) {
			mHasKeybord = true;
			if (mListener != null && lastState != KEYBOARD_STATE_SHOW && !keyBoardStateChangeNotify) {
				keyboardHeight = mHeight - b;
				lastState = KEYBOARD_STATE_SHOW;
				mListener.onKeyBoardStateChange(KEYBOARD_STATE_SHOW,
						-1 * keyboardHeight);
				keyBoardStateChangeNotify = true;
			}
		}

		// Hide is reported only when b returns exactly to the recorded maximum, not to some height
		// in between.
		if (mHasInit && mHasKeybord && mHeight == b) {
			mHasKeybord = false;
			if (mListener != null && lastState != KEYBOARD_STATE_HIDE && !keyBoardStateChangeNotify){
				lastState = KEYBOARD_STATE_HIDE;
				mListener.onKeyBoardStateChange(KEYBOARD_STATE_HIDE, keyboardHeight);
			}

		}

	}

	/**
	 * The head is also added as an ordinary child, so RelativeLayout still measures and lays it
	 * out; onLayout then moves it above the top edge.
	 */
	public void setHeadView(View v) {
		mHead = v;
		this.addView(v);
	}

	int scale = 1;

	/**
	 * Must not be zero, because ScrollVertical and ACTION_POINTER_UP divide the head height by it.
	 * With 1, the self-scroll range already covers the full height, so the head-view branches of
	 * ScrollVertical are never reached.
	 */
	public void setHeadScale(int scale) {
		this.scale = scale;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return super.generateDefaultLayoutParams();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The head is measured against this layout's own specs so that its height can bound the
		// pull range; without a head, DEFAULT_TOPACTION_HEIGH keeps its 500 default.
		if (mHead != null) {
			measureChildWithMargins(mHead, widthMeasureSpec,
					0, heightMeasureSpec, 0);
			mHeadHeigh = mHead.getMeasuredHeight();
			mHeadWidth = mHead.getMeasuredWidth();
			DEFAULT_TOPACTION_HEIGH = mHeadHeigh;
		} else {
			mHeadHeigh = 0;
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);

	}

	private long mScrollDuring = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			// 记录按下位置和时间
			x_old = event.getX(0);
			y_old = event.getY(0);
			mTotalDistance_X = event.getX(0);
			mTotalDistance_Y = event.getY(0);
			mScrollDuring = System.currentTimeMillis();
			// Returning true claims the gesture so that later MOVE and UP events arrive here;
			// every other action falls through to super.onTouchEvent.
			return true;
		}
		case MotionEvent.ACTION_MOVE: {
			float x_new = event.getX(0);
			float y_new = event.getY(0);
			float scroll_x = x_new - x_old;
			float scroll_y = y_new - y_old;
			// 单次移动距离过大时忽略本次移动
			if (scroll_x > 300 || scroll_y > 300) {
				scroll_x = 0;
				scroll_y = 0;
			}

			// The deltas are negated, so a finger moving down gives a negative scroll, which moves
			// the view toward the head above the top edge.
			int nType = getScrollType(-scroll_x, -scroll_y);
			if (nType == 1) {
				if (mCanScroll) {
					ScrollVertical(-scroll_y);
				}
			} else {
				if (mCanScrollH) {
					this.scrollHorizontal(-scroll_x);
				}
			}
			// The reference point moves with every event, so each MOVE handles only the step since
			// the previous one.
			x_old = event.getX(0);
			y_old = event.getY(0);
			break;
		}
		case MotionEvent.ACTION_POINTER_DOWN: {
			break;
		}
		case MotionEvent.ACTION_UP: {
			// 计算按下到抬起的时长
			long during = System.currentTimeMillis() - mScrollDuring;
			// From here on, mTotalDistance_X/Y hold the distance travelled instead of the press
			// position, and the tap test below relies on that.
			mTotalDistance_X = Math.abs(event.getX(0) - mTotalDistance_X);
			mTotalDistance_Y = Math.abs(event.getY(0) - mTotalDistance_Y);
			

			// 如果是水平方向滑动超过处理距离
			
			int distance = 0;
			// Without a callback the threshold is 0, so any horizontal movement at all makes the
			// release a swipe and skips the onScrollEndAcyionUp and tap checks.
			if(onMRelativeLayoutCallback!=null){
				distance = onMRelativeLayoutCallback.getSlipDistance();
			}
			
			// Example: with a threshold of 100, an accumulated X of -150 reports
			// scrollDistance(-150), while an accumulated 60 goes to the duration and tap checks
			// instead.
			if (Math.abs(mScrollDistance_X) > distance) {
				if (mScrollHorizontalListener != null) {
					mScrollHorizontalListener.scrollDistance(mScrollDistance_X);
				}
			} else {
				if (during > 200) {
					mScrollVerticalListener.onScrollEndAcyionUp();
				}
				// A tap needs a release within 200 ms of the press and less than 13 px of
				// finger movement from the press point in each direction.
				if (mTotalDistance_X < 13 && mTotalDistance_Y < 13 && during < 200) {// 快速点击
					if (mOnClickListener != null) {
						this.mOnClickListener.mClick();
					}
				}
				processAcionUp(event);
			}
			// Runs on every release, including after a swipe, so the layout and the head always
			// snap back to zero.
			processAcionUp(event);
			break;
		}
		case MotionEvent.ACTION_POINTER_UP: {
			// 手指抬起
			mScrollDistance_Y = DEFAULT_TOPACTION_HEIGH / scale;
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			processAcionUp(event);
			break;
		}
		default: {
			;
		}
		}

		return super.onTouchEvent(event);
	}

	/**
	 * Clears all gesture tracking and undoes both scroll stages at once; mScrollDistance_X has to
	 * be reset here, or the next gesture would inherit the previous swipe distance.
	 */
	private void processAcionUp(MotionEvent event) {
		mTotalDistance_X = 0;
		mTotalDistance_Y = 0;
		mScrollDistance_X = 0;
		mScrollDistance_Y = 0;
		x_old = 0;
		y_old = 0;
		scrollTo(0, 0);
		// The head view is reset only when one has been set.
		if (mHead != null) {
			mHead.scrollTo(0, 0);
		}
	}

	public OnScrollVerticalListener getOnScrollListener() {
		return mOnScrollVerticalListener;
	}

	/**
	 * 设置垂直滑动监听
	 * 
	 * @param mOnScrollListener
	 */
	public void setOnScrollVerticalListener(
			OnScrollVerticalListener mOnScrollListener) {
		this.mOnScrollVerticalListener = mOnScrollListener;
	}

	public boolean isCanScroll() {
		return mCanScroll;
	}

	public void setCanScroll(boolean mCanScroll) {
		this.mCanScroll = mCanScroll;
	}

	public boolean ismCanScrollH() {
		return mCanScrollH;
	}

	public void setmCanScrollH(boolean mCanScrollH) {
		this.mCanScrollH = mCanScrollH;
	}

	/**
	 * 传入滑动距离,得到提示滑动类型.
	 * 
	 * @param ScrollX
	 * @param ScrollY
	 * @return -1:水平滑动, 1:垂直滑动
	 */
	int getScrollType(float ScrollX, float ScrollY) {
		// The arguments are swapped into x and y and truncated. Horizontal (-1) needs both
		// whole-pixel deltas to be nonzero, with |vertical| <= |horizontal|. Example: (5.4, -2.7)
		// gives 2 <= 5, so horizontal; (5.4, 0.4) truncates the vertical to 0, so vertical.
		int x = (int) ScrollY;
		int y = (int) ScrollX;
		if (Math.abs(x) <= Math.abs(y) && Math.abs(x) != 0 && Math.abs(y) != 0) {
			return -1;
		} else {
			return 1;
		}
	}

	void ScrollVertical(float ScrollY) {
		// 在 -DEFAULT_TOPACTION_HEIGH/scale 以内滚动自身，超出部分滚动头部视图
		int delta = (int) ScrollY;
		// Example with height 500 and scale 2: selfLimit is -250, so offsets from 0 to -250 scroll
		// this layout and offsets from -250 to -500 scroll the head.
		int selfLimit = -DEFAULT_TOPACTION_HEIGH / scale;
		if (ScrollY > 0) {
			if (mScrollDistance_Y <= 0
					&& mScrollDistance_Y >= selfLimit) {
				int overflow;
				// Moving back toward 0, the step is cut so the offset stops at 0; overflow is the
				// part that would pass it.
				if (mScrollDistance_Y + delta > 0) {
					overflow = mScrollDistance_Y + delta;
				} else {
					overflow = 0;
				}
				scrollBy(0, delta - overflow);
				mScrollDistance_Y = delta - overflow + mScrollDistance_Y;
				
				mScrollVerticalListener.onScroll(mScrollDistance_Y);
			} else if (mScrollDistance_Y <= 0
					&& mScrollDistance_Y <= selfLimit
					&& mScrollDistance_Y >= -DEFAULT_TOPACTION_HEIGH) {
				int overflow;
				if (mScrollDistance_Y + delta > 0) {
					overflow = mScrollDistance_Y + delta;
				} else {
					// Stops the head stage at selfLimit. Example: offset -300 and delta 80 give
					// overflow max(0, -220+250)=30, so the head scrolls 50 and the offset lands on
					// -250; the other 30 is dropped, not passed on to the layout stage.
					overflow = Math.max(0, mScrollDistance_Y + delta - selfLimit);
				}
				mHead.scrollBy(0, delta - overflow);
				mScrollDistance_Y = delta - overflow + mScrollDistance_Y;
				mScrollVerticalListener.onScroll(mScrollDistance_Y);
			}
		} else {
			if (mScrollDistance_Y <= 0
					&& mScrollDistance_Y > selfLimit) {
				int overflow;
				// Example with selfLimit -250: offset -200 and delta -100 give overflow 250-300 =
				// -50, so the layout scrolls -50 to reach -250 and the rest is discarded; the next
				// move enters the head branch.
				if (mScrollDistance_Y + delta < selfLimit) {
					overflow = DEFAULT_TOPACTION_HEIGH / scale
							+ (mScrollDistance_Y + delta);
				} else {
					overflow = 0;
				}
				scrollBy(0, delta - overflow);
				mScrollDistance_Y = delta - overflow + mScrollDistance_Y;
						
				mScrollVerticalListener.onScroll(mScrollDistance_Y);
			} else if (mScrollDistance_Y <= 0
					&& mScrollDistance_Y <= selfLimit
					&& mScrollDistance_Y > -DEFAULT_TOPACTION_HEIGH) {
				int overflow;
				// Clamps the head stage at the full head height, so the pull never goes past
				// -DEFAULT_TOPACTION_HEIGH.
				if (mScrollDistance_Y + delta < -DEFAULT_TOPACTION_HEIGH) {
					overflow = DEFAULT_TOPACTION_HEIGH + (mScrollDistance_Y + delta);
				} else {
					overflow = 0;
				}
				mHead.scrollBy(0, delta - overflow);
				mScrollDistance_Y = delta - overflow + mScrollDistance_Y;
						
				mScrollVerticalListener.onScroll(mScrollDistance_Y);
			}
		}
		requestLayout();
		invalidate();
	}

	private OnScrollHorizontalListener mScrollHorizontalListener;

	void scrollHorizontal(float ScrollX) {
		// Only records the distance; nothing moves sideways, and the sum is reported on release.
		mScrollDistance_X += ScrollX;
		
	}

	public void setOnScrollHorizontalListener(
			OnScrollHorizontalListener mScrollHorizontalListener) {
		this.mScrollHorizontalListener = mScrollHorizontalListener;
	}

	/**
	 * Forwards to the listener set through setOnScrollVerticalListener only when one is set, so
	 * ScrollVertical and onTouchEvent can call it without null checks.
	 */
	private OnScrollVerticalListener mScrollVerticalListener = new OnScrollVerticalListener() {

		@Override
		public void onScroll(float distance) {
			if (mOnScrollVerticalListener != null) {
				mOnScrollVerticalListener.onScroll(distance);
			}
		}

		@Override
		public void onScrollEndAcyionUp() {
			if (mOnScrollVerticalListener != null) {
				mOnScrollVerticalListener.onScrollEndAcyionUp();
			}
		}
	};

	public void setOnMRelativeLayoutCallback(OnMRelativeLayoutCallback onMRelativeLayoutCallback) {
		this.onMRelativeLayoutCallback = onMRelativeLayoutCallback;
	}

	public interface OnScrollHorizontalListener {
		public void scrollDistance(float distance);
	}

	public MOnClickListener getmOnClickListener() {
		return mOnClickListener;
	}

	public void setMOnClickListener(MOnClickListener mClickListener) {
		this.mOnClickListener = mClickListener;
	}

	public void setOnkbdStateListener(onKybdsChangeListener listener) {
		this.mListener = listener;
	}

	/**
	 * 判断触摸点是否落在聊天列表区域内（右侧去掉200像素）
	 * 
	 * @return true:需要垂直滚动
	 */
	protected boolean isChildNeedVerticalScroll(MotionEvent ev) {
		int count = this.getChildCount();
		boolean isNeedVerticalScroll = false;
		for (int i = 0; i < count; i++) {
			View childView = getChildAt(i);
			// Matches by simple class name, so any child class named ChatView counts; only the
			// first match is checked, and with no match the result is false.
			if (childView.getClass().getSimpleName()
					.equals(ChatView.class.getSimpleName())) {
				Rect rect = new Rect();
				childView.getGlobalVisibleRect(rect);
				// Trimming 200 px off the right edge makes touches in that strip return false.
				rect.right = rect.right - 200;
				isNeedVerticalScroll = rect.contains((int) ev.getRawX(),
						(int) ev.getRawY());
				break;
			}
		}
		return isNeedVerticalScroll;
	}
}
