/*
 * A Scroller that runs every startScroll for one fixed duration. It can install itself as a
 * ViewPager's scroller, so page changes animate at that speed.
 */
package com.letv.bbs.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 *固定滚动时长的Scroller，可替换ViewPager的滚动器
 */
public class ImageZoomHelper extends Scroller {

    /**
     * Scroll duration in milliseconds, used by both startScroll overloads.
     */
    private int duration = 2000;

    public ImageZoomHelper(Context context) {
        super(context);
    }

    public ImageZoomHelper(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @SuppressLint("NewApi")
    public ImageZoomHelper(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is ignored in favour of the configured one.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    public void attachToViewPager(ViewPager viewPager) {
        // Replaces ViewPager's private mScroller field by reflection; if that fails, the stack
        // trace is printed and the pager keeps its own scroller.
        try {
            //通过反射替换ViewPager的mScroller变量
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
