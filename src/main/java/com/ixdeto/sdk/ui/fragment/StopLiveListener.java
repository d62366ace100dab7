/*
 * Listener that ends the live right away: it flags an immediate finish, runs the close listener if
 * one is set, and finishes the activity.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.view.EndLiveTopView.OnStopLiveListener;

class StopLiveListener implements OnStopLiveListener {

	final StartLiveFragment fragment;
	
	StopLiveListener(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStopLive() {
		// The flag is set before the listener and the finish, so code they trigger already sees
		// it.
		fragment.immediateFinish = true;
		DebugLog.log("DoubleLive", "activity finish 11");
		if (fragment.onCloseLiveListener != null) {
			fragment.onCloseLiveListener.doBeforeCloseLive();
		}
		// The activity is finished whether or not a close listener is registered.
		fragment.getActivity().finish();
	}
}
