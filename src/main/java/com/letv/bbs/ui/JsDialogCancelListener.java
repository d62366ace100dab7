/*
 * Answers the JsResult with cancel when the back key or an outside touch cancels the alert.
 */
package com.letv.bbs.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsDialogCancelListener implements DialogInterface.OnCancelListener {

	final JsResult result;

	JsDialogCancelListener(JsResult result) {
		this.result = result;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		result.cancel();
	}
}
