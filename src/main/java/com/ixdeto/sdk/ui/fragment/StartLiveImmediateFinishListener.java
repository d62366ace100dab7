/*
 * Dialog button handler that dismisses first, then sets immediateFinish, runs the optional
 * pre-close listener and finishes the activity. closeActivity and endStreamCause are left
 * untouched.
 */
package com.ixdeto.sdk.ui.fragment;

import android.content.DialogInterface;

import com.ixdeto.sdk.core.util.DebugLog;

/**
 * Closes the page at once, with no closeActivity code.
 */
class StartLiveImmediateFinishListener implements DialogInterface.OnClickListener
{ 
	final StartLiveFragment fragment;

	StartLiveImmediateFinishListener(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		// immediateFinish is set before the listener and finish(), so both already see it as true.
		fragment.immediateFinish = true;
		DebugLog.log("DoubleLive", "activity finish 15");
        if(null != fragment.onCloseLiveListener){
            fragment.onCloseLiveListener.doBeforeCloseLive();
		}
		// The listener runs first, while the activity still exists.
		fragment.getActivity().finish();
	}
}
