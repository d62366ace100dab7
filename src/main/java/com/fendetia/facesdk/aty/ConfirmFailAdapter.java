/*
 * Failure callback for the confirmation dialog; it does nothing, so the screen stays as it was.
 */
package com.fendetia.facesdk.aty;

import com.fendetia.facesdk.DismissCallback;

class ConfirmFailAdapter implements DismissCallback {
	final ConfirmClickListener owner;

	ConfirmFailAdapter(ConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure() {
	}
}
