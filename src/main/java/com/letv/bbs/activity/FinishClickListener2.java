package com.letv.bbs.activity;

import android.view.View;

/**
 * Closes the detail screen.
 */
class FinishClickListener2 implements View.OnClickListener {
	
	final TopicPostDetailActivity activity;

	FinishClickListener2(TopicPostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
