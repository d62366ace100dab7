/*
 * A ViewPager that catches any IllegalArgumentException thrown while the pager handles or
 * intercepts a touch. It prints the stack trace and reports the event as not handled.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageScale extends ViewPager{

    public ImageScale(Context context) {
        super(context);
    }

    public ImageScale(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        // Returning false after an exception tells the system that this view did not consume the
        // event.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

}
