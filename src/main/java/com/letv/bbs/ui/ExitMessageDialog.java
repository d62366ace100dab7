/*
 * Static helper that shows a non-cancellable message dialog whose only button gets an
 * UpgradeClickListener for the given activity. show rebuilds the dialog every time and overwrites
 * the static references, so isShowing and dismiss act only on the latest dialog.
 */
package com.letv.bbs.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.letv.bbs.ResourceIds;

/**
 * Holds a single shared dialog in static fields; each show builds a fresh one and replaces the
 * previous references.
 */
public class ExitMessageDialog {

	static Dialog dialog;
	private static Button confirmButton;
	private static TextView messageView;
	
	/**
	 * Builds the dialog with a transparent window background so only the inflated layout is
	 * visible; it cannot be dismissed by back or outside touch.
	 */
	private static void setupDialog(Context context) {
		dialog = new Dialog(context, ResourceIds.style.Theme_Dialog);
		dialog.getWindow().setBackgroundDrawableResource(ResourceIds.color.transparent);
		
		View dialogView = View.inflate(context, ResourceIds.layout.app_upgrade_dialog2, null);
		confirmButton = (Button) dialogView.findViewById(ResourceIds.id.app_upgrade_confirm2);
		messageView = (TextView) dialogView.findViewById(ResourceIds.id.app_upgrade_message2);
		// The button label is always this fixed string resource; only the message varies from one
		// show to the next.
		confirmButton.setText(ResourceIds.string.app_upgrade_confirm3);
		
		dialog.setContentView(dialogView);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
	}
	
	/**
	 * Does nothing when the activity is null or already destroyed, since a dialog cannot attach to
	 * a destroyed window.
	 */
	public static void show(Activity activity, int message) {
		if (null != activity && !activity.isDestroyed()) {
			setupDialog(activity);
			// message is a string resource id, not text.
			messageView.setText(message);
			// A new listener on each show ties the button to the current activity.
			confirmButton.setOnClickListener(new UpgradeClickListener(activity));
			dialog.show();
		}
	}
	
	public static boolean isShowing() {
		// Returns false before the first show, since dialog is still null then.
		return (null != dialog && dialog.isShowing());
	}
	
	/**
	 * Assumes show has run at least once; dialog is null before that.
	 */
	public static void dismiss() {
		dialog.dismiss();
	}
}
