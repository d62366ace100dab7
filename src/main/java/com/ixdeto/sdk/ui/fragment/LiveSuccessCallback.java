/*
 * Success listener for a live request whose handler is empty, so the response is ignored here.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback;

class LiveSuccessCallback implements LetvCallback.OnLetvSuccessListener {

	final StartLiveFragment fragment;
	
	LiveSuccessCallback(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object object) {
	}
}
