/*
 * Makes the reply button of a comment row pass its comment to showReplyHint, as a tap on the row
 * itself does.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.TopicCommentsBean;

class ReplyClickListener implements View.OnClickListener {
	final TopicCommentAdapter adapter;
	final TopicCommentsBean.TopicComments item;

	ReplyClickListener(TopicCommentAdapter adapter, TopicCommentsBean.TopicComments item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.showReplyHint(item);
	}
}
