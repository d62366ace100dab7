package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.core.util.DebugLog;

/**
 * Finishes the activity after the delay set in the outer runnable; the close listener runs before
 * finish.
 */
class StartLiveFragment$58$1 implements Runnable {
	final StartLiveLoadingTimeoutTask outer;
	StartLiveFragment$58$1(StartLiveLoadingTimeoutTask outer) {
		this.outer = outer;
	}

	public void run() {
		outer.fragment.endStreamCause = 1;
		outer.fragment.immediateFinish = true;
		DebugLog.log("DoubleLive", "activity finish 16");
		if (outer.fragment.onCloseLiveListener != null) {
			outer.fragment.onCloseLiveListener.doBeforeCloseLive();
		}
		outer.fragment.getActivity().finish();
	}
}
