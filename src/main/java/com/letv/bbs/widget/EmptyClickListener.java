/*
 * Click listener that holds a CommentView reference; its onClick performs no action.
 */
package com.letv.bbs.widget;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
	final CommentView commentView;

	public EmptyClickListener(CommentView commentView) {
		this.commentView = commentView;
	}

	@Override
	public void onClick(View v) {

	}
}
