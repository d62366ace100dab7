/*
 * Join-check listener for ReplayActivity whose only action is in isAllowedFor, which submits the
 * reply when called. isAllowed and canPerform do nothing, every check returns false, and failures
 * are only logged.
 */
package com.letv.bbs.activity;

import com.letv.bbs.manager.JoinCheckListener;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class JoinGroupCallback implements JoinCheckListener {

	final ReplayActivity activity;

	JoinGroupCallback(ReplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean isAllowed(String arg0) {
		return false;
	}

	@Override
	public boolean canPerform(String arg0, String arg1, String arg2) {
		return false;
	}

	@Override
	public boolean isAllowedFor(String arg0, String arg1, String arg2) {
		LemeLog.printD("ReplayActivity", "====onJoinChange=======onJoinChange");
		// The reply is submitted before returning, so the post goes out whenever this callback
		// fires.
		activity.submitReply();
		return false;
	}

	@Override
	public void onFailure(HttpException e, String s) {
		LemeLog.printD("ReplayActivity", "=======JIONGROUPFAIL======");
	}

}
