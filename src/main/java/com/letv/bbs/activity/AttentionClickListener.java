/*
 * Handles taps on the attention control of a topic post.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.report.ReportDispatcher;

class AttentionClickListener implements View.OnClickListener {
	final TopicPostDetailActivity activity;

	AttentionClickListener(TopicPostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// True calls reportTopic and false calls praiseTopic, both for activity.userId; the report
		// label below reads the flag after that call.
		if (activity.attentioned) {
			activity.reportTopic(activity.userId);
		} else {
			activity.praiseTopic(activity.userId);
		}
		//上报关注
		ReportDispatcher.getInstance(activity.appContext).setAppName(activity.attentioned?"unattention":"attention");
	}
}
