/*
 * Dismisses the dialog most recently built by MessageDialog.show, reading the static field at
 * click time.
 */
package com.letv.bbs.ui;

import android.view.View;

final class MessageDismissClickListener implements View.OnClickListener {
	
	@Override
	public void onClick(View v) {
		MessageDialog.dialog.dismiss();
	}
}
