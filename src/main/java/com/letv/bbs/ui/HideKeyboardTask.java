/*
 * Runnable posted by CommentDialog.onCancel that hides the soft keyboard through DensityUtils,
 * using the dialog's context.
 */
package com.letv.bbs.ui;

import com.letv.bbs.utils.DensityUtils;

class HideKeyboardTask implements Runnable {
	
	final CommentDialog dialog;

	HideKeyboardTask(CommentDialog dialog) {
		this.dialog = dialog;
	} 
	
	@Override
	public void run() {
		DensityUtils.hideKeyboard(dialog.context);
	}
}
