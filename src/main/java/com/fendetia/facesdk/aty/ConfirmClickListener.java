/*
 * Dialog button handler that opens a second confirmation dialog through RequestParamsBuilder.
 * Confirming there uploads the face, while a failure does nothing.
 */
package com.fendetia.facesdk.aty;

import android.content.DialogInterface;

import com.fendetia.facesdk.RequestParamsBuilder;

class ConfirmClickListener implements DialogInterface.OnClickListener {
	final FaceRegistActivity activity;

	ConfirmClickListener(FaceRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int index) {
		// Both adapters reach the activity through this listener's activity field.
		RequestParamsBuilder.showConfirmDialog(activity, new ConfirmSuccessAdapter(ConfirmClickListener.this),
				new ConfirmFailAdapter(ConfirmClickListener.this));
	}
}
