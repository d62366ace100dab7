/*
 * Forwards a negative-button click to the builder's listener with the built dialog and
 * BUTTON_NEGATIVE; it does not dismiss the dialog itself.
 */
package com.letv.bbs.ui;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {

	final DialogBuilder builder;

	NegativeClickListener(DialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
