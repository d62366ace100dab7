/*
 * Keeps an attached SwipeRefreshLayout switched off while this pager handles a touch gesture, and
 * switches it back on when the gesture ends. With no layout set, it behaves as a plain ViewPager.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager inside a SwipeRefreshLayout: while the user drags sideways the refresh layout is
 * switched off, so a horizontal swipe turns pages instead of starting a refresh.
 */
public class HorizontalViewPager extends ViewPager {
    private SwipeRefreshLayout swipeLayout;

    public HorizontalViewPager(Context context) {
        super(context);
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwimpLayout(SwipeRefreshLayout layout) {
        swipeLayout = layout;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (swipeLayout != null) {
            int action = ev.getActionMasked();
            // DOWN, MOVE and pointer events turn the layout off, and the closing UP or CANCEL
            // turns it on again. A gesture whose end reaches this method therefore never leaves
            // refresh disabled.
            swipeLayout.setEnabled(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(ev);
    }
}
