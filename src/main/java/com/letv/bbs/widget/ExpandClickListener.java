/*
 * Click handler that toggles an ExpandLayout's content: a visible content view is animated closed
 * and a hidden one is animated open. The layout's expanded field serves as a busy flag that is set
 * here and cleared by ResetBusyRunnable after layout.duration milliseconds.
 */
package com.letv.bbs.widget;

import android.os.Handler;
import android.view.View;

class ExpandClickListener implements View.OnClickListener {
	final ExpandLayout layout;

	ExpandClickListener(ExpandLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		if (!layout.expanded) {
			if (layout.contentLayout.getVisibility() == View.VISIBLE) {
				layout.animateCollapse(layout.contentLayout);
			} else {
				layout.animateExpand(layout.contentLayout);
			}
			// further clicks are ignored until the animation duration has passed
			layout.expanded = true;
			new Handler().postDelayed(new ResetBusyRunnable(this), layout.duration.intValue());
		}
	}
}
