/*
 * Runnable for a failed server connection. Each run while not paused counts one attempt in the
 * fragment's connectTime and restarts the live. Once the count reaches three it closes the page if
 * the loading view still shows. connectTime is shared with the fragment and the other retry tasks,
 * so any code that changes it also changes how many retries remain.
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
class StartLiveRetryTask implements Runnable
{
	final StartLiveFragment fragment;

	StartLiveRetryTask(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void run()
	{
	    // A paused fragment skips the whole run, so the count does not advance and no start is
	    // attempted.
	    if(!fragment.hasPaused){
	        fragment.connectTime++;
	        // connectTime is counted before the check, so only the first two calls retry. With
	        // connectTime starting at 0, calls one and two start the live again and the third
	        // gives up.
	        if(fragment.connectTime<3){
	            // Both 0 and -1 mean there is no planned program, so the plan id is set only for
	            // other values.
	            if (fragment.planProgramId != 0 && fragment.planProgramId != -1) {
	                // The plan id is passed as its decimal string, so 1234 becomes "1234".
	                fragment.recorderController.setPlanProgramId(String.valueOf(fragment.planProgramId));
	                fragment.recorderController.startLive(
	                        LiveManager.LivePattern.LIVE_START, false);
	            } else {
	                fragment.recorderController.startLive(
	                        LiveManager.LivePattern.LIVE_START, false);
	            }
	        }
	        else{
	            DebugLog.log("LePushStream", "2:connectTime="+fragment.connectTime);
	            try
	            {
	                // The page is closed only while the loading view still shows, so a failure
	                // after the stream has come up does not end the activity.
	                if(fragment.live_loading.getVisibility() == View.VISIBLE){
	                    // Both fields are written before the listener is notified, so they are
	                    // already set when it runs.
	                    fragment.closeActivity = "98";
	                    fragment.thumbnailFileName = "";
	                    DebugLog.log("DoubleLive", "activity finish 6");
                        if(null != fragment.onCloseLiveListener){
                            // The listener is told before finish(), while the activity is still
                            // alive.
                            fragment.onCloseLiveListener.doBeforeCloseLive();
	                    }
	                    // getActivity() returning null here would throw, and the empty catch below
	                    // absorbs that.
	                    fragment.getActivity().finish();
	                }
	            } catch (Exception e)
	            {
	            }
	        }
	    }
	}
}
