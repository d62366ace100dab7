/*
 * Opens the poster's profile from the topic action control using activity.userId, then reports the
 * tap through ReportDispatcher.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.report.ReportDispatcher;

class TopicActionClickListener implements View.OnClickListener {
	final TopicPostDetailActivity activity;

	TopicActionClickListener(TopicPostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openUserPage(activity.userId);
		ReportDispatcher.getInstance(activity.appContext).save();
	}
}
