/*
 * Animation that shrinks a view from a fixed starting height to zero, then hides it, clears the
 * layout's collapsing flag and passes false to the layout's expand-state listener.
 */
package com.letv.bbs.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {
	final ExpandLayout layout;
	final View view;
	final int height;

	CollapseAnimation(ExpandLayout layout, View view, int height) {
		this.layout = layout;
		this.view = view;
		this.height = height;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		if (interpolatedTime == 1f) {
			view.setVisibility(View.GONE);
			layout.collapsing = false;
			if (layout.expandStateListener != null) {
				layout.expandStateListener.onExpandChanged(false);
			}
		} else {
			// Height falls linearly with progress, e.g. a 200 start at 0.25 gives 200 - 50 = 150.
			view.getLayoutParams().height = height - (int) (height * interpolatedTime);
			view.requestLayout();
		}
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
