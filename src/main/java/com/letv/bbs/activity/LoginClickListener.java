/*
 * Login button of the tip dialog: starts the account login from the PlayVideoActivity, then sets
 * pendingLogin to true and firstLoginCheck to false on that activity.
 */
package com.letv.bbs.activity;

import android.view.View;

import com.letv.bbs.account.AccountHelper;

class LoginClickListener implements View.OnClickListener {

	final ReplayInfoCallback replayActivity;

	LoginClickListener(ReplayInfoCallback replayActivity) {
		this.replayActivity = replayActivity;
	}

	@Override
	public void onClick(View v) {
		AccountHelper.getInstance(replayActivity.activity.getApplicationContext()).login(replayActivity.activity, null);
		replayActivity.activity.pendingLogin = true;
		replayActivity.activity.firstLoginCheck = false;
	}

}
