package com.letv.bbs.ui;

import android.view.View;

/**
 * Closes the given PopupMessageDialog on any click.
 */
class DismissClickListener implements View.OnClickListener {

	final PopupMessageDialog dialog;

	DismissClickListener(PopupMessageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
