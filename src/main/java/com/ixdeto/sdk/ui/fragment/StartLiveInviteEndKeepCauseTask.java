/*
 * Runnable that closes the start-live page after an invitation ends. A non-master who did not
 * close the sub view gets a toast first. isUserCloseSub is then reset, and the page is finished
 * after the optional pre-close listener.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.ToastUtil;

/**
 * Same as the close path with the toast, but leaves endStreamCause unchanged before finishing.
 */
class StartLiveInviteEndKeepCauseTask implements Runnable {
	final StartLiveFragment fragment;
	StartLiveInviteEndKeepCauseTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		// For example, a non-master with isUserCloseSub false sees the toast; if
		// StartLiveCloseSubConfirmListener had set the flag to true, the toast is skipped.
		if ((!this.fragment.isMaster()) && (!this.fragment.isUserCloseSub)) {
			ToastUtil.showMessage(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.zb_finish_this_invitataion));
		}
		// The flag is reset on every run, so a later invitation end shows the toast again.
		this.fragment.isUserCloseSub = false;
		this.fragment.immediateFinish = true;
		DebugLog.log("DoubleLive", "activity finish 18");
		if (this.fragment.onCloseLiveListener != null) {
			this.fragment.onCloseLiveListener.doBeforeCloseLive();
		}
		this.fragment.getActivity().finish();
	}
}
