/*
 * Runnable that makes one live start through the fragment's recorderController. It never touches
 * connectTime, so posting it does not move the retry tasks toward their close branch.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.pushstream.manager.LiveManager;
import com.ixdeto.sdk.pushstream.manager.LiveManager.LivePattern;

/**
 * 连接服务器失败runnable
 *
 */
class StartLiveOnceTask implements Runnable
{
	final StartLiveFragment fragment;

	StartLiveOnceTask(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * A single start attempt with no retry counter, run only while not paused.
	 */
	@Override
	public void run()
	{
	    if(!fragment.hasPaused){
	        // Both 0 and -1 mean there is no planned program.
	        if (fragment.planProgramId != 0 && fragment.planProgramId != -1) {
	            // The plan id is set first so it is already in place when startLive runs, for
	            // example 42 is passed as "42".
	            fragment.recorderController.setPlanProgramId(String.valueOf(fragment.planProgramId));
	            fragment.recorderController.startLive(
	                    LiveManager.LivePattern.LIVE_START, false);
	        } else {
	            fragment.recorderController.startLive(
	                    LiveManager.LivePattern.LIVE_START, false);
	        }
	    }
	}
}
