/*
 * Left-button handler that ends the live. It sets the close flags on the fragment, runs the
 * optional pre-close listener, finishes the activity, then clears isShowingDialog and dismisses
 * the dialog.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.window.CustomDialog;
import android.content.DialogInterface;

import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.window.CustomDialog.Builder;

/**
 * Left button of the close dialog: ends the live with closeActivity "100" and endStreamCause 0.
 */
class StartLiveEndConfirmListener implements DialogInterface.OnClickListener
{
	final StartLiveFragment fragment;
	final CustomDialog.Builder builder;

	StartLiveEndConfirmListener(StartLiveFragment fragment, CustomDialog.Builder builder)
	{
		this.fragment = fragment;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The button is highlighted before the close flags are set.
		builder.setButtonsBg("left", true);
		fragment.immediateFinish = true;
		fragment.closeActivity = "100";
		// endStreamCause 0 here differs from the 1 set by StartLiveForceFinishTask, so later close
		// handling can tell the two paths apart.
		fragment.endStreamCause = 0;
		fragment.closeself = true;
		DebugLog.log("DoubleLive", "activity finish 12");
        // The pre-close listener is optional and runs before finish(), while the activity is still
        // alive.
        if(null != fragment.onCloseLiveListener){
            fragment.onCloseLiveListener.doBeforeCloseLive();
		}
		// The dialog is dismissed after finish() is called.
		fragment.getActivity().finish();
		
		fragment.isShowingDialog = false;
		dialog.dismiss();
	}
}
