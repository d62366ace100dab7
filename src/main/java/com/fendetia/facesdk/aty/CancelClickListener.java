/*
 * Dialog button handler that ends the registration screen with result code 106.
 */
package com.fendetia.facesdk.aty;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final FaceRegistActivity activity;

	CancelClickListener(FaceRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) {
		// The result is set before finish so that the caller receives it.
		activity.setResult(106);
		activity.finish();
	}
}
