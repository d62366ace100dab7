/*
 * Dialog cancel handler that only records step "314" on the auth activity's sdkContext.
 */
package com.fendetia.facesdk.aty;

import com.fendetia.facesdk.common.DialogCancelListener;

class SecureEmailConfirmListener implements DialogCancelListener {
	final Aty_Auth activity;

	SecureEmailConfirmListener(Aty_Auth activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.sdkContext.addStep("314");
	}
}
