/*
 * Reads the account token into the static PlayVideoActivity.token and sends it as message 3 to the
 * activity's handler, which then starts the external-app login.
 */
package com.letv.bbs.activity;

import com.letv.bbs.account.AccountHelper;

class TokenLoader implements Runnable {

	final PlayVideoActivity activity;

	TokenLoader(PlayVideoActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		PlayVideoActivity.token = AccountHelper.getInstance(activity.getApplicationContext()).getToken();
		activity.handler.obtainMessage(3, PlayVideoActivity.token).sendToTarget();
	}
}
