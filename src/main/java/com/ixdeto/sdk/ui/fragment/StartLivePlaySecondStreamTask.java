/*
 * Runnable that plays streamId2 as the field stands when it runs, not when it was built, so a
 * later change to the field is picked up.
 */
package com.ixdeto.sdk.ui.fragment;

/**
 * Plays the second stream, streamId2, when posted.
 */
class StartLivePlaySecondStreamTask implements Runnable{
	final StartLiveFragment fragment;
	StartLivePlaySecondStreamTask(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}
	public void run()
	{
		this.fragment.playVideoByStreamId(this.fragment.streamId2);
	}
}
