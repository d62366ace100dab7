/*
 * Makes the title text visible and, once group info with a non-empty name has arrived, sets the
 * title to that name; otherwise the title keeps its current text.
 */
package com.letv.bbs.activity;

import android.text.TextUtils;
import android.view.View;

class GroupBarTitleUpdater implements Runnable {
	
	final GroupBarDetailActivity activity;
	
	GroupBarTitleUpdater(GroupBarDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		//update title
		activity.titleText.setVisibility(View.VISIBLE);
		if (activity.groupInfo!= null && !TextUtils.isEmpty(activity.groupInfo.fname)) {
			activity.titleText.setText(activity.groupInfo.fname);
		}
	}
}
