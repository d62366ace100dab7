package com.ixdeto.sdk.ui.fragment;

/**
 * Plays the second stream, streamId2, when posted.
 */
class StartLiveFragment$65 implements Runnable{
	final StartLiveFragment fragment;
	StartLiveFragment$65(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}
	public void run()
	{
		this.fragment.playVideoByStreamId(this.fragment.streamId2);
	}
}
