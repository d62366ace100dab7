/*
 * Shows a one-button message dialog that back and outside touches cannot close, only its button.
 * Each show call builds a new dialog into the static fields, so MessageDismissClickListener
 * dismisses whichever was built last.
 */
package com.letv.bbs.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

public class MessageDialog {
	
	private static Button button;
	private static TextView messageView;
	static Dialog dialog;
	
	private static void setupDialog(Context context) {
		dialog = new Dialog(context, ResourceIds.style.Theme_Dialog);
		dialog.getWindow().setBackgroundDrawableResource(ResourceIds.color.transparent);
		
		View dialogView = View.inflate(context, ResourceIds.layout.app_upgrade_dialog2, null);
		button = (Button) dialogView.findViewById(ResourceIds.id.app_upgrade_confirm2);
		messageView = (TextView) dialogView.findViewById(ResourceIds.id.app_upgrade_message2);
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
	}
	
	public static void show(Context context, int message) {
		setupDialog(context);
		dialog.show();
		// message is a string resource id, not literal text.
		messageView.setText(message);
		button.setOnClickListener(new MessageDismissClickListener());
	}
}
