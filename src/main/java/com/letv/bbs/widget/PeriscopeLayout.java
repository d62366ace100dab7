/*
 * Each addHeart call adds a new coloured oval ImageView at the bottom centre and gives it its own
 * ValueAnimator, so several hearts can be in flight at once. BezierEvaluator, given two random
 * control points, works out each position between the start point and a random point on the top
 * edge. Over three seconds the heart moves along that path and fades out, and it is removed when
 * its animator ends. playAnimation simply calls addHeart.
 */
package com.letv.bbs.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Layout that sends a small heart up from its bottom centre along a random Bezier curve, fading
 * out on the way, each time addHeart is called.
 */
public class PeriscopeLayout extends RelativeLayout {
    /**
     * One of these colours is picked at random for each heart.
     */
    private static final int[] COLORS = {Color.RED, Color.MAGENTA, 0xFFFF8800, 0xFF33AAFF};
    private final Random random = new Random();
    private final int heartSize;

    public PeriscopeLayout(Context context) {
        this(context, null);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20 dp in pixels, used as both the width and the height of every heart.
        heartSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void addHeart() {
        final ImageView heart = new ImageView(getContext());
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(COLORS[random.nextInt(COLORS.length)]);
        heart.setImageDrawable(shape);
        LayoutParams lp = new LayoutParams(heartSize, heartSize);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);

        // Kept at least one heart size so random.nextInt always gets a positive bound. Before
        // layout, getWidth and getHeight are 0, and nextInt(0) would throw.
        int width = Math.max(getWidth(), heartSize);
        int height = Math.max(getHeight(), heartSize);
        // This is the heart's top-left corner, because setX and setY place the view's top-left.
        // Centring it on the bottom edge means subtracting the heart's size: with width 300 px and
        // a 60 px heart, x is 120 and y is height - 60.
        PointF start = new PointF((width - heartSize) / 2f, height - heartSize);
        PointF end = new PointF(random.nextInt(width), 0);
        // The control points split the height. control1's y falls in height/2 to height and
        // control2's in 0 to height/2, so with height 400 they are 200 to 400 and 0 to 200. The +1
        // keeps the bound positive.
        PointF control1 = new PointF(random.nextInt(width), random.nextInt(height / 2 + 1) + height / 2f);
        PointF control2 = new PointF(random.nextInt(width), random.nextInt(height / 2 + 1));
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(control1, control2), start, end);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF p = (PointF) animation.getAnimatedValue();
                heart.setX(p.x);
                heart.setY(p.y);
                // Opacity falls with the animator's fraction, from fully opaque at the start to
                // transparent at the end.
                heart.setAlpha(1f - animation.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view when its animation ends stops finished hearts from piling up
                // as children of this layout.
                removeView(heart);
            }
        });
        animator.start();
    }

    public void playAnimation() {
        addHeart();
    }
}
