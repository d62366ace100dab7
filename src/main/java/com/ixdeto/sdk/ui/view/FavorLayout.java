/*
 * Draws floating like icons. Each addFavor call adds a new ImageView at the bottom centre, showing
 * a random bitmap from the registered list or a system star when there is none. It then moves the
 * icon for three seconds along a curve from the bottom middle to a random point on the top edge,
 * fading it as it goes. Each icon removes itself when its animator ends, so likes that overlap in
 * time are simply separate children.
 */
package com.ixdeto.sdk.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import java.util.List;
import java.util.Random;

/**
 * The likes of a live room: each like is an icon that floats up from the bottom on a Bezier curve
 * and fades out.
 */
public class FavorLayout extends RelativeLayout {

    /** Supplies the pictures a like is drawn with. */
    public interface RegisterFavorDrawables {
        List<Bitmap> initFavorDrawables();
    }

    private final Random random = new Random();
    /**
     * Null or empty means the built-in star is used.
     */
    private List<Bitmap> favorBitmaps;

    public FavorLayout(Context context) {
        super(context);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFavorDrawables(RegisterFavorDrawables drawables) {
        // initFavorDrawables is called once per call here, and the list it returns is held by
        // reference.
        favorBitmaps = drawables != null ? drawables.initFavorDrawables() : null;
    }

    /** Sends one like up. */
    public void addFavor() {
        final ImageView favor = new ImageView(getContext());
        if (favorBitmaps != null && !favorBitmaps.isEmpty()) {
            favor.setImageBitmap(favorBitmaps.get(random.nextInt(favorBitmaps.size())));
        } else {
            favor.setImageResource(android.R.drawable.star_big_on);
        }
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(favor, lp);
        // Clamped to 1 so that random.nextInt never gets zero, which would throw, before this
        // layout has been measured.
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        // Points are in this layout's coordinates: the start is at the bottom centre and the end
        // at a random x on the top edge. The two points given to BezierEvaluator sit at random x
        // on the half and quarter heights; for a 400x800 layout the start is (200,800) and those
        // points have y 400 and 200.
        PointF start = new PointF(width / 2f, height);
        PointF end = new PointF(random.nextInt(width), 0);
        BezierEvaluator evaluator = new BezierEvaluator(new PointF(random.nextInt(width), height / 2f),
                new PointF(random.nextInt(width), height / 4f));
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, start, end);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF point = (PointF) animation.getAnimatedValue();
                // The offsets put the icon's bottom centre on the curve point; until the icon is
                // laid out its size reads 0, so early frames place its top-left corner there.
                favor.setX(point.x - favor.getWidth() / 2f);
                favor.setY(point.y - favor.getHeight());
                // Alpha is 1 minus the animated fraction, so the icon is fully transparent when it
                // reaches the end point.
                favor.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(favor);
            }
        });
        animator.start();
    }
}
