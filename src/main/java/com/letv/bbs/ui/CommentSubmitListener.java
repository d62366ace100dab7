/*
 * Receives a posted comment's trimmed text and the comment id from the response, via
 * CommentDialog.submitComment.
 */
package com.letv.bbs.ui;

public interface CommentSubmitListener {

	public void onSubmit(String content, String commentId);
}
