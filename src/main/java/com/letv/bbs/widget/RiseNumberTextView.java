/*
 * setNumber and setDuration only store values; nothing animates until start. Each start call
 * builds a new ValueAnimator and writes every animated int into the text. The end callback fires
 * from the update listener on the frame whose fraction reaches 1.
 */
package com.letv.bbs.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that counts up from 0 to its number over the set duration, then tells its
 * RiseEndCallback.
 */
public class RiseNumberTextView extends TextView {
    private int number;
    /**
     * Milliseconds. Stays 1500 unless setDuration is called before start.
     */
    private long duration = 1500;
    private RiseEndCallback endListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnEndListener(RiseEndCallback listener) {
        endListener = listener;
    }

    public void start() {
        // Counts from 0 to the stored number. A negative number counts down, and 0 shows 0 the
        // whole time.
        ValueAnimator animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
                // No end listener is attached, so the end is detected here: the final frame
                // reports fraction 1, and that frame triggers onFinish.
                if (animation.getAnimatedFraction() >= 1f && endListener != null) {
                    endListener.onFinish();
                }
            }
        });
        animator.start();
    }
}
