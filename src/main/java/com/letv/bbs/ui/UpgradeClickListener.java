/*
 * Click handler that sets PlayVideoActivity.liveClosed, dismisses the dialog in
 * ExitMessageDialog's static field, then finishes the given activity.
 */
package com.letv.bbs.ui;

import android.app.Activity;
import android.view.View;

import com.letv.bbs.activity.PlayVideoActivity;

final class UpgradeClickListener implements View.OnClickListener {

	final Activity activity;

	UpgradeClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		PlayVideoActivity.liveClosed = true;
		ExitMessageDialog.dialog.dismiss();
		activity.finish();
	}
}
