/*
 * When the action finishes, logs the identity held by the fragment's dataHolder and builds an
 * IdentityDialog on the fragment's activity; failures are ignored.
 */
package com.letv.bbs.home;

import com.letv.bbs.net.ActionListener;
import com.letv.bbs.ui.IdentityDialog;
import com.letv.bbs.utils.LemeLog;
import com.lidroid.xutils.exception.HttpException;

class RequestChangeListener implements ActionListener {
	private final HomeHotFragment homeFragment;

	RequestChangeListener(HomeHotFragment fragment) {
		this.homeFragment = fragment;
	}

	@Override
	public void onFailure(HttpException e, String info) {

	}

	@Override
	public void onTaskFinished() {
        LemeLog.printD("HomeHotFragment", "onRequestChange--> dataBean :"+homeFragment.dataHolder.getIdentity().toString());
		new IdentityDialog(homeFragment.activity);
	}

}
