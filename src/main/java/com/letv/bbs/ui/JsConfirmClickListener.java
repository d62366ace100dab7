/*
 * Dismisses the dialog JsAlertDialog created last, then answers the page's JsResult with confirm.
 */
package com.letv.bbs.ui;

import android.view.View;
import android.webkit.JsResult;

final class JsConfirmClickListener implements View.OnClickListener {

	final JsResult result;

	JsConfirmClickListener(JsResult result) {
		this.result = result;
	}

	@Override
	public void onClick(View v) {
		JsAlertDialog.dialog.dismiss();
		result.confirm();
	}
}
