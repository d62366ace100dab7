/*
 * Runnable posted by CommentDialog.onShow, 30 ms after showing, that asks DensityUtils to show the
 * soft keyboard for the dialog's input view.
 */
package com.letv.bbs.ui;

import com.letv.bbs.utils.DensityUtils;

class ShowKeyboardTask implements Runnable {
	final CommentDialog dialog;

	ShowKeyboardTask(CommentDialog dialog) {
		this.dialog = dialog;
	} 
		
	@Override
	public void run() {
		DensityUtils.showKeyboard(dialog.inputView);
	}
}
