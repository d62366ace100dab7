/*
 * Animation that sets a view's height from zero up to a given height when expanding, or from that
 * height down to zero when collapsing. It makes a gone view visible on the first frame and never
 * hides it afterwards.
 */
package com.letv.bbs.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandableAnimation extends Animation {
	final ExpandableLayout layout;
    private View view;
    private int height;
    private boolean expanding;

    public ExpandableAnimation(ExpandableLayout layout, final View v, int h, boolean expand) {
		this.layout = layout;
        view = v;
        height = h;
        expanding = expand;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // E.g. height 200 at progress 0.3 gives 60 when expanding and 140 when collapsing.
        int currentHeight = expanding ? (int) (height * interpolatedTime) : (int) (height * (1 - interpolatedTime));
        view.getLayoutParams().height = currentHeight;
        view.requestLayout();
        if (view.getVisibility() == View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
