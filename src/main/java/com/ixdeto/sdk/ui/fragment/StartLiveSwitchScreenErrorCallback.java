/*
 * Error listener for the switchDoubleLiveScreen request. It only writes, through
 * SPManager.setTimeCost, the time from the start time given when it is built to the moment the
 * error arrives. The fragment is used only to reach its activity.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.ui.util.SPManager;

/**
 * Error callback for the switch-screen request; records the time cost and handles no error code
 * specially.
 */
class StartLiveSwitchScreenErrorCallback implements LetvCallback.OnLetvErrorListener {
	final StartLiveFragment fragment;
	final  long startTime;
	StartLiveSwitchScreenErrorCallback(StartLiveFragment fragment, long startTime) {
		this.fragment = fragment;
		this.startTime = startTime;
	}

	public void onError(HttpException e) {
		long endTime = System.currentTimeMillis();
		SPManager.setTimeCost(this.fragment.getActivity(), "switchDoubleLiveScreen", this.startTime, endTime);
		switch (e.getErrorCode()){
			default:
				break;
		}

	}


}
