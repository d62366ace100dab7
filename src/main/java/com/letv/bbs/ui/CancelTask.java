/*
 * Runnable that cancels its CommentDialog; CommentDialog posts it 30 ms after the back key
 * arrives.
 */
package com.letv.bbs.ui;

class CancelTask implements Runnable {
	
	final CommentDialog dialog;

	CancelTask(CommentDialog dialog) {
		this.dialog = dialog;
	} 
	
	@Override
	public void run() {
		dialog.cancel();
	}
}
