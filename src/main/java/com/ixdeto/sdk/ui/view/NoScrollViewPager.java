/*
 * Blocks swiping by refusing both to intercept and to handle touches while noScroll is set, which
 * it is by default, so pages change only through code such as setCurrentItem. Clearing the flag
 * restores normal ViewPager paging.
 */
package com.ixdeto.sdk.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that can be kept from changing pages by a swipe; its pages then change only from
 * code.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Thanks to the short-circuit, super is not called while blocked, so child views keep all
        // touch events.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
