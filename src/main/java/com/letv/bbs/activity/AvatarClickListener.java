/*
 * Opens the profile of a comment's author when its avatar is tapped, using the uid of the bound
 * comment row.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.TopicCommentsBean;

class AvatarClickListener implements View.OnClickListener {
	final TopicCommentAdapter adapter;
	final  TopicCommentsBean.TopicComments item;

	AvatarClickListener(TopicCommentAdapter adapter, TopicCommentsBean.TopicComments item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.openUserPage(item.uid);
	}
}
