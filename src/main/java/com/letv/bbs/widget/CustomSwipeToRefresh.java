/*
 * A SwipeRefreshLayout that stops taking a gesture as a pull-to-refresh once the finger has moved
 * far enough sideways, leaving horizontal swipes to child views.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    private float mStartX;
    private int mMaxDx;
    private static final String TAG = "CustomSwipeToRefresh";
    
    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The device touch slop in pixels, and the sideways limit is three times this: slop 8
        // gives 24, so a 25-pixel sideways move is not intercepted.
        mMaxDx = (ViewConfiguration.get(context)).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mStartX = MotionEvent.obtain(event).getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // 左右滑动的距离超过一定范围时不拦截事件
                if (Math.abs(event.getX() - mStartX) > mMaxDx * 3) {
                    return false;
                }
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
