/*
 * Receives the category list response for HomeHotFragment: either outcome updates the fragment's
 * load state, and a non-empty list is posted to the fragment's handler as message 10, which fills
 * the tab titles.
 */
package com.letv.bbs.home;

import android.os.Message;

import com.letv.bbs.bean.CateGoriesBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

class CateGoriesCallback extends RequestCallBackAdapter<CateGoriesBean> {
	private final HomeHotFragment homeFragment;

	CateGoriesCallback(HomeHotFragment fragment) {
		this.homeFragment = fragment;
	}

	@Override
	public void onSuccess(final CateGoriesBean obj) {
		homeFragment.setLoadSucceeded();
		if (obj.data != null && !obj.data.isEmpty()) {
			final Message msg = homeFragment.handler.obtainMessage(10,
					obj.data);
			msg.sendToTarget();
		}
	}

	@Override
	public void onFailure(HttpException e, final String data) {
		homeFragment.setLoadFailed();
	}
}
