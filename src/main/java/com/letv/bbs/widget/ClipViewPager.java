/*
 * A ViewPager that turns a tap on a partly visible neighbour page into a jump to that page. On
 * down it saves the touch point. On up, if the finger moved no more than SLOP on each axis,
 * findTouchedChild matches the raw screen point against hit boxes shifted by fixed fractions of
 * each child's width. Every event still goes on to normal ViewPager handling.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ClipViewPager extends ViewPager {
	private float downX;
	private float downY;
	/**
	 * Pixels, checked against the down-to-up distance on each axis; a move of 10 still counts as a
	 * tap, but 11 does not.
	 */
	private static final float SLOP = 10;
	
	public ClipViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClipViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// record down positon
		if (ev.getAction() == MotionEvent.ACTION_DOWN){
			downX = ev.getX();
			downY = ev.getY();
		// when up then check position
		} else if (ev.getAction() == MotionEvent.ACTION_UP){
			float upX = ev.getX();
			float upY = ev.getY();
			// dx dy less then slop, think as click
			if (Math.abs(upX - downX) <= SLOP && Math.abs(upY - downY) <= SLOP){
				View view = findTouchedChild(ev);
				if (view != null){
					// Each page view must carry its page index as an Integer tag, which this cast
					// unboxes.
					int index = (int) view.getTag();
					if (getCurrentItem() != index){
						setCurrentItem(index);
					}
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	// iterate all view to check
	private View findTouchedChild(MotionEvent ev) {
		int childCount = getChildCount();
		int currentItem = getCurrentItem();
		int[] location = new int[2];
		for (int i = 0; i < childCount; i++) {
			View childAt = getChildAt(i);
			int index = (int) childAt.getTag();
			childAt.getLocationOnScreen(location);
			int left = location[0];
			int top = location[1];
			int right = location[0] + childAt.getWidth();
			int bottom = location[1] + childAt.getHeight();
			// child view which are NOT current item
			float OFFSCREEN_PAGE_LIMIT = 0.39999998f;
			float offset = -0.20000005f;
			// Pages left of the current one have both edges moved left by about 0.3 of their width
			// (0.2 + 0.1). The current page loses its left 0.2, and pages to the right move left
			// by 0.1. For width 100 at x 0, a left neighbour is hit between -30 and 70.
			if (index < currentItem){
				right -= childAt.getWidth() * OFFSCREEN_PAGE_LIMIT * 0.5 + childAt.getWidth() * Math.abs(offset) * 0.5;
				left -= childAt.getWidth() * OFFSCREEN_PAGE_LIMIT * 0.5 + childAt.getWidth() * Math.abs(offset) * 0.5;
			// child view is current item
			} else if (index == currentItem){
				left += childAt.getWidth() * Math.abs(offset);
			// child view which are NOT current item
			} else if (index > currentItem){
				right -= childAt.getWidth() * Math.abs(offset) * 0.5 ;
				left -= childAt.getWidth() * Math.abs(offset) * 0.5;
			}
			float rawX = ev.getRawX();
			float rawY = ev.getRawY();
			if (rawX > left && rawX < right && rawY > top && rawY < bottom){
				return childAt;
			}
		}
		return null;
	} 
}
