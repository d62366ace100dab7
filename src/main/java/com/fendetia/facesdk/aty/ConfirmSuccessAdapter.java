/*
 * Success callback for the confirmation dialog that starts the face upload.
 */
package com.fendetia.facesdk.aty;

import com.fendetia.facesdk.ConfirmCallback;

class ConfirmSuccessAdapter implements ConfirmCallback {
	final ConfirmClickListener owner;
	
	ConfirmSuccessAdapter(ConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String word) {
		// The word passed in is not used; the activity is reached through the owning listener.
		owner.activity.uploadFace();
	}
}
