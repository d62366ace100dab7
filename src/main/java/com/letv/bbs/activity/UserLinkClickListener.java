/*
 * Opens the comment author's profile when the black author-name link is tapped, using item.uid and
 * ignoring the clicked text.
 */
package com.letv.bbs.activity;

import com.klinker.android.link_builder.Link;
import com.letv.bbs.bean.TopicCommentsBean;

class UserLinkClickListener implements Link.OnClickListener {
	final TopicCommentAdapter adapter;
	final  TopicCommentsBean.TopicComments item;

	UserLinkClickListener(TopicCommentAdapter adapter, TopicCommentsBean.TopicComments item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(String user) {
		adapter.activity.openUserPage(item.uid);
	}
}
