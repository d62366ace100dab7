package com.letv.bbs.ui;

import android.view.View;

/**
 * Closes the given MessageDialog2 on any click.
 */
class DismissClickListener implements View.OnClickListener {

	final MessageDialog2 dialog;

	DismissClickListener(MessageDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
