/*
 * Finishes TopicPostDetailActivity from whatever view the listener is attached to, without setting
 * a result.
 */
package com.letv.bbs.activity;

import android.view.View;

/**
 * Closes the detail screen.
 */
class TopicPostFinishClickListener implements View.OnClickListener {
	
	final TopicPostDetailActivity activity;

	TopicPostFinishClickListener(TopicPostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
