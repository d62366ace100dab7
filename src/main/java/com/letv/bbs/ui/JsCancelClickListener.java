/*
 * Dismisses the dialog JsAlertDialog created last, then answers the page's JsResult with cancel.
 */
package com.letv.bbs.ui;

import android.view.View;
import android.webkit.JsResult;

final class JsCancelClickListener implements View.OnClickListener {

	final JsResult result;

	JsCancelClickListener(JsResult result) {
		this.result = result;
	}

	@Override
	public void onClick(View v) {
		JsAlertDialog.dialog.dismiss();
		result.cancel();
	}
}
