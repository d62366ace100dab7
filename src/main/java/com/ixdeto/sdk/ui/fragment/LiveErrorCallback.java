/*
 * Error listener for a live request whose handler is empty, so request errors are ignored here.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.http.exception.HttpException;

class LiveErrorCallback implements LetvCallback.OnLetvErrorListener {

	final StartLiveFragment fragment;

	LiveErrorCallback(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(HttpException he) {
	}

}
