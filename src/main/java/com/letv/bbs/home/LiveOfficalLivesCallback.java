/*
 * Passes a successful official-lives response to the fragment for display; failures are ignored,
 * so the header keeps whatever it last showed.
 */
package com.letv.bbs.home;

import com.letv.bbs.bean.OfficalLivesBean;
import com.lidroid.xutils.exception.HttpException;

import com.letv.bbs.net.RequestCallBackAdapter;

class LiveOfficalLivesCallback extends
		RequestCallBackAdapter<OfficalLivesBean> {
	
	final LiveFragment fragment;
	
	LiveOfficalLivesCallback(LiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(OfficalLivesBean officalLivesBean) {
		fragment.showOfficalLives(officalLivesBean);
	}

	@Override
	public void onFailure(HttpException exception, String errInfo) {
	}
}
