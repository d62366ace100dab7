/*
 * Shows a web page's JavaScript alert in a custom dialog and answers its JsResult. Each show()
 * builds a new dialog and replaces the static references, so the listeners and dismissDialog()
 * always act on the most recent one. Confirm answers confirm, and cancel, the back key or a touch
 * outside answers cancel.
 */
package com.letv.bbs.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.JsResult;
import android.widget.Button;
import android.widget.TextView;

import com.letv.bbs.R;

public class JsAlertDialog {
	private static TextView messageView;
	private static Button confirmButton;
	private static Button cancelButton;
	/**
	 * Package-visible so the button listeners can dismiss the dialog that show() created last.
	 */
	static Dialog dialog;

	public static void createDialog(Context context) {
		dialog = new Dialog(context, R.style.dialog);
		dialog.getWindow().setBackgroundDrawableResource(R.color.rgba_0);
		View view = View.inflate(context, R.layout.popup_js_alert_dialog, null);
		messageView = (TextView) view.findViewById(R.id.tv_message);
		confirmButton = (Button) view.findViewById(R.id.btn_confirm);
		cancelButton = (Button) view.findViewById(R.id.btn_cancel);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
	}

	public static void show(Context context, String message, final JsResult result) {
		createDialog(context);
		dialog.show();
		messageView.setText(message);
		confirmButton.setOnClickListener(new JsConfirmClickListener(result));
		cancelButton.setOnClickListener(new JsCancelClickListener(result));
		// Fires only on a real cancel from the back key or an outside touch. The buttons call
		// dismiss(), which does not trigger this listener, so a button tap answers the result
		// once.
		dialog.setOnCancelListener(new JsDialogCancelListener(result));
	}

	/** Closes the alert when one is showing. */
	public static void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
