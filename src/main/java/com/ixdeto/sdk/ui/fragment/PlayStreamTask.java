/*
 * Runnable that plays the double-live stream whose id is read from the fragment's double-live info
 * when it runs, so that info must be set first.
 */
package com.ixdeto.sdk.ui.fragment;

class PlayStreamTask implements Runnable {

	final StartLiveFragment fragment;
	
	PlayStreamTask(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.playVideoByStreamId(fragment.mDoubleLiveInfo.streamId);
	};
}
