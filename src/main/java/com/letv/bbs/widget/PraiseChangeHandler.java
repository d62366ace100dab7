/*
 * Receives the outcome of a praise or unpraise request made by PraiseClickListener and updates
 * that listener's CommentView. Success stores the new state in owner.praiseState, 1 for praised
 * and 0 for not, re-enables the button, shows the returned message and sets the button's selected
 * look. Failure only re-enables the button and leaves the state and text unchanged.
 */
package com.letv.bbs.widget;

import com.letv.bbs.manager.ThreadPraiseListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class PraiseChangeHandler implements ThreadPraiseListener {
	final PraiseClickListener owner;

	PraiseChangeHandler(PraiseClickListener owner) {
		this.owner = owner;
	}

	@Override
	public boolean onUnpraised(String result, String commentID, String msg) {
		LemeLog.printD("CommentView", "==onUnPraiseChange===="
				+ msg);
		owner.praiseState = 0;
		owner.commentView.praiseButton.setEnabled(true);
		owner.commentView.praiseText.setText(msg);
		owner.commentView.praiseButton.setSelected(false);
		return false;
	}

	@Override
	public boolean onPraised(String result, String commentID, String msg) {
		owner.praiseState = 1;
		LemeLog.printD("CommentView", "==onPraiseChange===="
				+ msg);
		owner.commentView.praiseButton.setEnabled(true);
		owner.commentView.praiseText.setText(msg);
		owner.commentView.praiseButton.setSelected(true);
		return false;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LemeLog.printD("CommentView", "==onPraiseFailure====" + msg);
		owner.commentView.praiseButton.setEnabled(true);
	}
}
