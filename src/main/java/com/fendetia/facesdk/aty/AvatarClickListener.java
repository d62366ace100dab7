/*
 * Opens a three-item chooser when the avatar is tapped on the user info editing screen, after
 * recording step "008". The chosen index goes to PhotoPickDialogListener, which reaches the
 * activity back through this listener's activity field.
 */
package com.fendetia.facesdk.aty;

import android.app.AlertDialog;
import android.view.View;

import com.fendetia.facesdk.common.ResourceUtil2;

class AvatarClickListener implements View.OnClickListener {
	final Aty_EditUserinfo activity;

	AvatarClickListener(Aty_EditUserinfo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.sdkContext.addStep("008");
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// Item order matters: PhotoPickDialogListener treats index 0 as album, 1 as camera and
		// anything else, including cancel at 2, as no action.
		CharSequence[] items = new CharSequence[3];
		items[0] = activity.getText(ResourceUtil2.getResourceId(activity.getApplication(), "string",
				"superid_action_takefromalbum"));
		items[1] = activity.getText(ResourceUtil2.getResourceId(activity.getApplication(), "string",
				"superid_action_takepic"));
		items[2] = activity.getText(ResourceUtil2.getResourceId(activity.getApplication(), "string",
				"superid_action_cancel"));
		builder.setItems(items, new PhotoPickDialogListener(this));
		builder.show();
	}
}
