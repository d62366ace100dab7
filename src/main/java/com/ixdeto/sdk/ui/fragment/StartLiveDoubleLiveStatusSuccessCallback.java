/*
 * Success listener for the double-live status request. It stores the time cost, parses the
 * response with the request that sent it, and copies liveStatus into the fragment's inviteStatus.
 * It then steers the poll loop: statuses 1 and 2 keep polling and 6 stops it. Statuses 3 and 4
 * stop polling, tear down the partner view, and call reInvite with the matching reason text.
 */
package com.ixdeto.sdk.ui.fragment;

import android.view.View;

import com.ixdeto.sdk.core.common.callback.LetvCallback;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.ui.bean.DoubleLiveStatusBean;
import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.ui.request.GetDoubleLiveStatusRequest;
import com.ixdeto.sdk.ui.util.SPManager;

/**
 * Success callback for the double-live status query; records the request time cost, then acts on
 * the reported live status.
 */
class StartLiveDoubleLiveStatusSuccessCallback implements LetvCallback.OnLetvSuccessListener {
	final StartLiveFragment fragment;
	final  long startTime;
	/**
	 * The request object is kept because its parser turns the raw response into a
	 * DoubleLiveStatusBean.
	 */
	final GetDoubleLiveStatusRequest request;

	StartLiveDoubleLiveStatusSuccessCallback(StartLiveFragment fragment, long startTime, GetDoubleLiveStatusRequest request) {
		this.fragment = fragment;
		this.startTime =startTime;
		this.request = request;
	}

	public void onSuccess(Object response) {
		long endTime = System.currentTimeMillis();
		SPManager.setTimeCost(fragment.getActivity(), "getDoubleLiveStatus", this.startTime, endTime);
		// A null response records only the time cost, and no message 1 is re-posted here.
		if (response != null) {
			DoubleLiveStatusBean statusBean = (DoubleLiveStatusBean)this.request.parser(response);
			// Any status other than 1, 2, 3, 4 or 6 only updates inviteStatus and leaves pending
			// status messages untouched.
			if ((statusBean != null) && (statusBean != null)) {
				this.fragment.inviteStatus = statusBean.liveStatus;
				// Statuses 1 and 2 re-arm the status poll: the pending message 1 is removed first
				// so only one poll stays queued, then reposted 60000 ms later.
				if (statusBean.liveStatus == 1) {
					this.fragment.doubleLiveHandler.removeMessages(1);
					this.fragment.postDelayDoubleLiveMsg(1, 60000);
				} else if (statusBean.liveStatus == 2) {
					this.fragment.doubleLiveHandler.removeMessages(1);
					this.fragment.postDelayDoubleLiveMsg(1, 60000);
				} else if (statusBean.liveStatus == 6) {
					// Status 6 removes the pending poll and posts nothing else, so the layout is
					// left as it is.
					this.fragment.doubleLiveHandler.removeMessages(1);
				} else if (statusBean.liveStatus == 3) {
					this.fragment.doubleLiveHandler.removeMessages(1);
					// The layout is switched back to full size before the sub view is destroyed
					// and hidden; then reInvite shows the refusal text.
					this.fragment.isPushStreamWindowSmall = false;
					this.fragment.switchLayoutParams();
					this.fragment.mLiveViewSub.destroyVideo();
					this.fragment.mLiveViewSub.setVisibility(View.GONE);
					this.fragment.reInvite(this.fragment.getActivity().getResources().getString(R.string.other_refused_yourinvitation));
				} else if (statusBean.liveStatus == 4) {
					this.fragment.doubleLiveHandler.removeMessages(1);
					// This is the same teardown as status 3; only the text passed to reInvite
					// differs.
					this.fragment.isPushStreamWindowSmall = false;
					this.fragment.switchLayoutParams();
					this.fragment.mLiveViewSub.destroyVideo();
					this.fragment.mLiveViewSub.setVisibility(View.GONE);
					this.fragment.reInvite(this.fragment.getActivity().getResources().getString(R.string.other_not_response));
				}
			}
		}
	}
}
