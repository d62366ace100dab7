package com.letv.bbs.activity;

import android.view.View;

/**
 * Closes the activity when the close button is clicked
 */
class GroupInfoCloseListener implements View.OnClickListener {
	
	final GroupInfoActivity activity;
	
	GroupInfoCloseListener(GroupInfoActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Only finishes the activity; no result is set.
	 */
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
