/*
 * Runnable that marks the stream end so the push-end screen opens, then gives the close listener a
 * chance to run before the live is closed.
 */
package com.ixdeto.sdk.ui.fragment;

class CloseLiveTask implements Runnable {

	final StartLiveFragment fragment;
	
	CloseLiveTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The static flag is set before the guard, so it is set even when the listener is not
		// called.
		StartLiveFragment.openPushEndActivityWhenPushEnd = true;
		// The listener runs only if the fragment is not destroyed, its activity is not finishing,
		// and a listener is registered.
		if (!fragment.isDestroyed && !fragment.getActivity().isFinishing()
				&& fragment.onCloseLiveListener != null) {
			fragment.onCloseLiveListener.doBeforeCloseLive();
		}
		// The end cause is reset to 0 on every run, whether or not the listener fired.
		fragment.endStreamCause = 0;

	}
}
