/*
 * Dialog action that records step "313" and opens the secure email screen with type "notsetemail";
 * the auth activity is not finished, so it stays underneath.
 */
package com.fendetia.facesdk.aty;

import android.content.Intent;

import com.fendetia.facesdk.common.DialogActionListener;

class SecureEmailCancelListener implements DialogActionListener {
	final Aty_Auth activity;

	SecureEmailCancelListener(Aty_Auth activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.sdkContext.addStep("313");
		Intent intent = new Intent(activity, Aty_SecureEmail.class);
		intent.putExtra("type", "notsetemail");
		activity.startActivity(intent);
	}
}
