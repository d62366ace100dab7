/*
 * Starts deleting a comment by showing the activity's shared confirmation dialog instead of
 * deleting at once.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.bean.TopicCommentsBean;

class DeleteClickListener implements View.OnClickListener {
	final TopicCommentAdapter adapter;
	final TopicCommentsBean.TopicComments comments;
	final int position;

	DeleteClickListener(TopicCommentAdapter adapter, TopicCommentsBean.TopicComments comments, int position) {
		this.adapter = adapter;
		this.comments = comments;
		this.position = position;
	}


	@Override
	public void onClick(final View v) {
	    adapter.activity.morePopup.show();
        // The dialog is shared by all rows, so each tap rebinds its buttons to this listener: the
        // first confirms and the second cancels.
        adapter.activity.morePopup.setFirstClickListener(new DeleteConfirmClickListener(this));
        adapter.activity.morePopup.setSecondClickListener(new DeleteCancelClickListener(this));
	    
	}
}
