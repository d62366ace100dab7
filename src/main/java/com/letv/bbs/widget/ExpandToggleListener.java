/*
 * Click handler that toggles an ExpandableLayout between open and closed. Opening animates the
 * content view up to contentHeight, plays the hide animation on it and switches the arrow to
 * arrow_up. Closing animates the content back down and shows arrow_down.
 */
package com.letv.bbs.widget;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.letv.bbs.R;

class ExpandToggleListener implements View.OnClickListener {
	final ExpandableLayout layout;

	ExpandToggleListener(ExpandableLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View v) {
		// The running animation is cleared first, so a quick second click starts its animation
		// from the beginning.
		layout.clearAnimation();
		if (!layout.expanded) {
			// Each animation is built once and reused, so it keeps the contentHeight read on first
			// use.
			if (layout.expandAnimation == null) {
				layout.expandAnimation = new ExpandableAnimation(layout, layout.contentLayout, layout.contentHeight, true);
				layout.expandAnimation.setDuration(300l);
			}
			layout.startAnimation(layout.expandAnimation);
			layout.contentLayout.startAnimation(AnimationUtils.loadAnimation(layout.context, R.anim.hide));
			layout.arrowView.setImageResource(R.drawable.arrow_up);
			layout.expanded = true;
		} else {
			layout.expanded = false;
			if (layout.collapseAnimation == null) {
				layout.collapseAnimation = new ExpandableAnimation(layout, layout.contentLayout, layout.contentHeight, false);
				layout.collapseAnimation.setDuration(300l);
			}
			layout.startAnimation(layout.collapseAnimation);
			layout.arrowView.setImageResource(R.drawable.arrow_down);
		}
	}
}
