/*
 * Hides ReplayActivity's toolbar on click, then refreshes the submit state and redraws the image
 * grid.
 */
package com.letv.bbs.activity;

import android.view.View;

class ReplayHideListener implements View.OnClickListener {

	final ReplayActivity activity;

	ReplayHideListener(ReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toolbarLayout.setVisibility(View.GONE);
		activity.updateSubmitState();
		activity.imageAdapter.notifyDataSetChanged();
	}
}
