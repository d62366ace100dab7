/*
 * Animation that grows a view from zero to the layout's contentHeight, then sets the view's height
 * to wrap content and reports true to the layout's expand-state listener. Unlike the collapse, it
 * reads contentHeight from the layout on every frame.
 */
package com.letv.bbs.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class ExpandAnimation extends Animation {
	final ExpandLayout layout;
	final View view;

	ExpandAnimation(ExpandLayout layout, View view) {
		this.layout = layout;
		this.view = view;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// At the final frame the height is set to WRAP_CONTENT; the
		// listener is told the layout is expanded.
		if (interpolatedTime == 1f) {
			view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			view.requestLayout();
			layout.collapsing = true;
			if (layout.expandStateListener != null) {
				layout.expandStateListener.onExpandChanged(true);
			}
		} else {
			// Before the last frame the height is contentHeight scaled by progress, e.g. 300 at
			// 0.5 gives 150.
			view.getLayoutParams().height = interpolatedTime == 1f ? ViewGroup.LayoutParams.WRAP_CONTENT
					: (int) (layout.contentHeight * interpolatedTime);
			view.requestLayout();
		}
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
