/*
 * Toggles praise for a comment from its icon: the icon's selected state, set by convert from
 * item.praised and by the praise callbacks, picks unpraise or praise.
 */
package com.letv.bbs.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bbs.bean.TopicCommentsBean;

class PraiseClickListener implements View.OnClickListener {
	final TopicCommentAdapter adapter;
	final ImageView praiseIconView;
	final TextView praiseTxtView;
	final TopicCommentsBean.TopicComments item;

	PraiseClickListener(TopicCommentAdapter adapter, ImageView praiseIconView, TextView praiseTxtView, TopicCommentsBean.TopicComments item) {
		this.adapter = adapter;
		this.praiseIconView = praiseIconView;
		this.praiseTxtView = praiseTxtView;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Nothing changes locally here; the row updates only when the request's callback succeeds.
		if (praiseIconView.isSelected()) { //取消赞
			adapter.unpraise( v, praiseTxtView, item);
		} else {
			 adapter.praise(v, praiseTxtView, item);
		}
	}
}
