/*
 * Sends the judge stored in a tapped tag view.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.TopicThreadShowBean;

class JudgeTagClickListener implements View.OnClickListener {
	
	final TopicPostDetailActivity activity;

	JudgeTagClickListener(TopicPostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The view's tag must be a Judgelist or the cast fails; jid + "" turns the id into a
		// String.
		TopicThreadShowBean.Judgelist judgelist = (TopicThreadShowBean.Judgelist) v.getTag();
		activity.sendJudge(activity.topicThreadId, judgelist.jid + "", judgelist.jname);
	}
}
