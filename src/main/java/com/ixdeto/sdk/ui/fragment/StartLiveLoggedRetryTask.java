/*
 * Runnable for a failed server connection that retries the live start and closes the page after
 * enough failures. It shares its state through the fragment: connectTime counts runs across posts,
 * hasPaused suppresses all work, and planProgramId decides whether a plan id is set first. Unlike
 * StartLiveRetryTask, it logs connectTime on both branches.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.pushstream.manager.LiveManager;
import android.view.View;

import com.ixdeto.sdk.pushstream.manager.LiveManager.LivePattern;
import com.ixdeto.sdk.core.util.DebugLog;

/**
 * 连接服务器失败runnable
 * 
 */
class StartLiveLoggedRetryTask implements Runnable
{
	final StartLiveFragment fragment;

	StartLiveLoggedRetryTask(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
	    // While paused nothing happens and connectTime is left unchanged, so paused runs do not
	    // use up retries.
	    if(!fragment.hasPaused){
	        fragment.connectTime++;
	        // The counter is incremented before the check, so two retries run and the third
	        // failure closes the page.
	        if(fragment.connectTime<3){
	            DebugLog.log("LePushStream", "3:connectTime="+fragment.connectTime);
	            // Both 0 and -1 mean there is no planned program, so the plan id is set only for
	            // other values.
	            if (fragment.planProgramId != 0 && fragment.planProgramId != -1) {
	                // The id is passed as its decimal string, so 1234 becomes "1234".
	                fragment.recorderController.setPlanProgramId(String.valueOf(fragment.planProgramId));
	                fragment.recorderController.startLive(
	                        LiveManager.LivePattern.LIVE_START, false);
	            } else {
	                fragment.recorderController.startLive(
	                        LiveManager.LivePattern.LIVE_START, false);
	            }
	        }
	        else{
	            try
	            {
	                DebugLog.log("LePushStream", "4:connectTime="+fragment.connectTime);
	                // The page is closed only while the loading view still shows.
	                if(fragment.live_loading.getVisibility() == View.VISIBLE){
	                    // closeActivity and thumbnailFileName are assigned before the listener is
	                    // notified, so both are already in place when it runs.
	                    fragment.closeActivity = "98";
	                    fragment.thumbnailFileName = "";
	                    DebugLog.log("DoubleLive", "activity finish 8");
	                    if(null != fragment.onCloseLiveListener){
	                        fragment.onCloseLiveListener.doBeforeCloseLive();
	                    }
	                    fragment.getActivity().finish();
	                }
	            } catch (Exception e)
	            {
	            }
	        }
	    }
	}
}
