/*
 * Refills an EssentialInfoPopup's adapter when the service request succeeds. It clears the old
 * items first so repeated loads do not pile up, and a failure leaves the grid unchanged.
 */
package com.letv.bbs.ui;

import com.letv.bbs.bean.LeparServiceBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

public class ServiceListCallback extends
		RequestCallBackAdapter<LeparServiceBean> {

	final EssentialInfoPopup popup;
	 

	public ServiceListCallback(EssentialInfoPopup popup) {
		super();
		this.popup = popup;
	}

	@Override
	public void onSuccess(LeparServiceBean result) {
		popup.adapter.clear();
		popup.adapter.appendAll(result.data);
	}

	@Override
	public void onFailure(HttpException error, String msg) {

	}
}
