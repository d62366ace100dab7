/*
 * A ViewFlipper that cycles item views upward using the marquee_in and marquee_out animations.
 * setViews installs the views and, when there is more than one, starts rotation through a
 * FlipHandler message after flippingDelay or through ViewFlipper's own startFlipping, depending on
 * broadcastEnabled. showNext defers through the same handler when a delay is set and counts each
 * call in mAnimationCount. A screen-state receiver is registered while the view is attached.
 */
package com.letv.bbs.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.letv.bbs.R;
import com.letv.bbs.utils.LemeLog;

import java.util.List;

/**
 * 向上滚动的View
 */
public class UPMarqueeView extends ViewFlipper {
	private Context context;
	private boolean customDuration = false;// 是否自定义幻灯片切换时间
	int flipInterval = 6000;// 默认自定义是6秒
	private int animationDuration = 500;// 幻灯片动画时长
	/**
	 * The same receiver instance is registered on attach and unregistered on detach.
	 */
	private final BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
	boolean broadcastEnabled;
	UPMarqueeView anotherMarquee;
	int flippingDelay;
	boolean isFlipping;
	ItemClickCallback itemClickListener;

	// 供FlipHandler直接切换到下一项
	static void callSuperShowNext(UPMarqueeView view) {
		view.superShowNext();
	}

	public UPMarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAnimations(context, attrs, 0);
	}

	private void initAnimations(Context context, AttributeSet attrs, int defStyle) {
		this.context = context;
		setFlipInterval(flipInterval);
		Animation anim_marquee_in = AnimationUtils.loadAnimation(this.context, R.anim.marquee_in);
		// The anim resources' own durations stay in effect unless customDuration is true.
		if (customDuration == true) {
			anim_marquee_in.setDuration(animationDuration);
		}
		this.setInAnimation(anim_marquee_in);
		Animation anim_marquee_out_new = AnimationUtils.loadAnimation(this.context, R.anim.marquee_out);
		if (customDuration == true) {
			anim_marquee_out_new.setDuration(animationDuration);
		}
		this.setOutAnimation(anim_marquee_out_new);
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		// Only VISIBLE is passed on to ViewFlipper, so its visibility handling never sees the
		// window being hidden.
		if (visibility != VISIBLE) return;
		super.onWindowVisibilityChanged(visibility);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		final IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		getContext().registerReceiver(screenReceiver, filter);
	}

	/**
	 * 监听Detach状态,注销屏幕广播接收器
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Must stay paired with onAttachedToWindow, since unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		getContext().unregisterReceiver(screenReceiver);
	}

	// 是否开启广播
	public void setBroadcastAaiable(boolean broadcastEnabled) {
		this.broadcastEnabled = broadcastEnabled;
	}

	public void setAnotherMarqueen(UPMarqueeView anotherMarquee) {
		this.anotherMarquee = anotherMarquee;
	}

	@Override
	public void showNext() {
		// With a nonzero flippingDelay the flip is deferred as message 1 to the handler; the count
		// still rises, so it counts requests rather than completed flips.
		if (flippingDelay != 0) {
			handler.sendEmptyMessageDelayed(1, flippingDelay);
		} else {
			super.showNext();
		}
		mAnimationCount++;
	}
	/**
	 * 标识动画切换次数
	 */
	private  int mAnimationCount = 0;

	public int getAnimationCount() {
		LemeLog.printI("AnimationCount mAnimationCount:" + mAnimationCount);
		return mAnimationCount;
	}

	private Handler handler = new FlipHandler(this);

	private boolean resumeFlag;

	public void setIsResumeFlag(boolean isOnResumeFlag) {
		this.resumeFlag = isOnResumeFlag;
	}

	public void setViews(List<View> views) {
		if (views == null) return;
		if (views.size() == 0) {
			removeAllViews();
		} else {
			removeAllViews();
			// Each view gets a click listener built from its index and the list, then is added in
			// list order.
			for (int i = 0; i < views.size(); i++) {
				views.get(i).setOnClickListener(new ItemViewClickListener(this, i, views));
				addView(views.get(i));
			}
			// A single view never starts rotation. E.g. three views with broadcastEnabled false
			// and flippingDelay 0 clear pending messages and queue message 0 at once.
			if (views.size() > 1) {
				handler.removeCallbacksAndMessages(null);
				if (!broadcastEnabled) {
					handler.sendEmptyMessageDelayed(0, flippingDelay);
				} else {
					startFlipping();
				}
			}
		}
	}

	public void startCustomerFlipping() {
		LemeLog.printI("startCustomerFlipping mAnimationCount:" + mAnimationCount);
		mAnimationCount = 0;
		startFlipping();
	}

	/**
	 * 恢复滚动定时
	 * @param more 延迟毫秒数
	 */
	public void restartWithDelay(int more) {
		this.flippingDelay = more;
		// Only message 0 is dropped before requeuing, so a pending message 1 from showNext
		// survives; the new delay also applies to later showNext calls.
		handler.removeMessages(0);
		mAnimationCount = 0;
		handler.sendEmptyMessageDelayed(0, flippingDelay);
	}

	public void setFlippingDelay(int interval) {
		flippingDelay = interval;
	}

	public void setOnItemClickListener(ItemClickCallback callback) {
		itemClickListener = callback;
	}

	public void setInterval(int interval) {
		flipInterval = interval;
		// Updates both the stored field and ViewFlipper's own interval.
		setFlipInterval(flipInterval);
	}

	private void superShowNext() {
		super.showNext();
	}
}
