/*
 * Routes taps on the post action control to the activity's requestStoragePermission, doing nothing
 * else.
 */
package com.letv.bbs.activity;

import android.view.View;

class PostActionClickListener implements View.OnClickListener {
	
	final TopicPostDetailActivity activity;

	PostActionClickListener(TopicPostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.requestStoragePermission();
	}
}
