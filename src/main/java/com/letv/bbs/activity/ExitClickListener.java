/*
 * Exit button of the tip dialog: closes the dialog, sets userExited on the PlayVideoActivity held
 * by the ReplayInfoCallback, and finishes that activity.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.ui.TipDialog;

class ExitClickListener implements View.OnClickListener {

	final ReplayInfoCallback replayActivity;

	ExitClickListener(ReplayInfoCallback replayActivity) {
		this.replayActivity = replayActivity;
	}

	@Override
	public void onClick(View v) {
		TipDialog.dismiss();
		replayActivity.activity.userExited = true;
		replayActivity.activity.finish();
	}

}
