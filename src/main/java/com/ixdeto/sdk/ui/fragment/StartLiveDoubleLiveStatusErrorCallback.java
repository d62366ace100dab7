/*
 * Error listener for the double-live status request. It stores the request's time cost under the
 * key "getDoubleLiveStatus", using the start time captured by whoever built it.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.ui.util.SPManager;

/**
 * Error callback for the double-live status query; it only records the time cost and takes no
 * action for any error code.
 */
class StartLiveDoubleLiveStatusErrorCallback implements LetvCallback.OnLetvErrorListener {
	final StartLiveFragment fragment;
	/**
	 * startTime is captured by the creator before the request is sent; it and the end time are
	 * passed to SPManager.setTimeCost together.
	 */
	final  long startTime;
	StartLiveDoubleLiveStatusErrorCallback(StartLiveFragment fragment, long startTime) {
		this.fragment = fragment;
		this.startTime = startTime;
	}

	public void onError(HttpException e) {
		// Message 1 is not re-posted here, so after an error this class schedules no further poll.
		long endTime = System.currentTimeMillis();
		SPManager.setTimeCost(this.fragment.getActivity(), "getDoubleLiveStatus", this.startTime, endTime);
		switch (e.getErrorCode()){
			default:

		}
	}


}
