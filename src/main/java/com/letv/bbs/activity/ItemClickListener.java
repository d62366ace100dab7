/*
 * Makes a tap anywhere on a comment row pass that comment to showReplyHint, the same action as the
 * row's reply button.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.TopicCommentsBean;

class ItemClickListener implements View.OnClickListener {
	final TopicCommentAdapter adapter;
	final TopicCommentsBean.TopicComments item;

	ItemClickListener(TopicCommentAdapter adapter, TopicCommentsBean.TopicComments item) {
		this.adapter = adapter;
		this.item = item;
	}


	@Override
	public void onClick(View v) {
		   adapter.activity.showReplyHint(item); 
	}
}
