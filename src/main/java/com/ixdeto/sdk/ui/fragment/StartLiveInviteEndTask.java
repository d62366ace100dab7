/*
 * Runnable that closes the host activity when an invitation ends. The fragment fields are written
 * before doBeforeCloseLive and finish(), so the listener and the fragment's own teardown both see
 * endStreamCause 1 and immediateFinish true.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.core.R;
import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.util.ToastUtil;

/**
 * Ends an invitation: non-masters get a toast unless they closed the sub window themselves; the
 * flag is reset before finishing with endStreamCause 1.
 */
class StartLiveInviteEndTask implements Runnable {
	final StartLiveFragment fragment;
	StartLiveInviteEndTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		// Masters never get the toast, whatever isUserCloseSub holds.
		if ((!this.fragment.isMaster()) && (!this.fragment.isUserCloseSub)) {
			ToastUtil.showMessage(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.zb_finish_this_invitataion));
		}
		this.fragment.isUserCloseSub = false;
		this.fragment.endStreamCause = 1;
		this.fragment.immediateFinish = true;
		DebugLog.log("DoubleLive", "activity finish 18");
		if (this.fragment.onCloseLiveListener != null) {
			this.fragment.onCloseLiveListener.doBeforeCloseLive();
		}
		this.fragment.getActivity().finish();
	}
}
