/*
 * Result callback for the status comment request that CommentDialog starts from its send button.
 */
package com.letv.bbs.ui;

import com.letv.bbs.bean.StatusCommentCreateBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class StatusCommentCallback extends RequestCallBackAdapter<StatusCommentCreateBean> {
	
	final CommentDialog dialog;

	StatusCommentCallback(CommentDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(StatusCommentCreateBean result) {
		// result.data.cid becomes the comment id passed to the listener; submitComment also
		// re-enables send.
		dialog.submitComment(result.data.cid);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// Re-enables send so the user can retry; the dialog and its text stay as they are.
		dialog.sendButton.setClickable(true);
	}
}
