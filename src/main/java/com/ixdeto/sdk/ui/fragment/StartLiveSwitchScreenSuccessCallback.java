/*
 * Success listener for the double-live screen switch request. It measures the time from the start
 * time given when it is built to the response and writes it through SPManager.setTimeCost.
 * Non-null responses are then decoded with the parser of the same request object that was sent.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.ui.bean.SwitchDoubleLiveBean;
import com.ixdeto.sdk.ui.request.SwitchDoubleLiveScreenRequest;
import com.ixdeto.sdk.ui.util.SPManager;

/**
 * Success callback for the switch-screen request; records time under an empty key and parses the
 * response, but the parsed bean is not used.
 */
class StartLiveSwitchScreenSuccessCallback implements LetvCallback.OnLetvSuccessListener {
	final StartLiveFragment fragment;
	final  long startTime;
	final SwitchDoubleLiveScreenRequest request;
	StartLiveSwitchScreenSuccessCallback(StartLiveFragment fragment, long startTime, SwitchDoubleLiveScreenRequest request) {
		this.fragment = fragment;
		this.startTime =startTime;
		this.request = request;
	}

	public void onSuccess(Object response) {
		long endTime = System.currentTimeMillis();
		SPManager.setTimeCost(this.fragment.getActivity(), "", this.startTime, endTime);
		// A null response skips parsing altogether.
		if (response != null) {
			SwitchDoubleLiveBean switchBean = (SwitchDoubleLiveBean)this.request.parser(response);
		}
	}
}
