/*
 * Handler bound to a CommentDialog that adds no message handling of its own; CommentDialog uses it
 * only to post delayed tasks on the looper of the thread that created it.
 */
package com.letv.bbs.ui;

import android.os.Handler;
import android.os.Message;

class DialogHandler extends Handler {

	final CommentDialog dialog;

	DialogHandler(CommentDialog dialog) {
		this.dialog = dialog;
	} 
		
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
