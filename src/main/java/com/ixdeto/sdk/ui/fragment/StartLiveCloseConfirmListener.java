/*
 * Left-button handler of a close dialog on the start-live page. It marks the fragment for
 * immediate finish with closeActivity "100" and lets onCloseLiveListener do its pre-close work. It
 * then finishes the activity, clears isShowingDialog and dismisses the dialog.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.window.CustomDialog;
import android.content.DialogInterface;

import com.ixdeto.sdk.core.util.DebugLog;
import com.ixdeto.sdk.ui.window.CustomDialog.Builder;

/**
 * Same as the close in StartLiveEndConfirmListener, but endStreamCause and closeself are left as
 * they are.
 */
class StartLiveCloseConfirmListener implements DialogInterface.OnClickListener
{
	/**
	 * The builder is kept so onClick can restyle the dialog's left button.
	 */
	final StartLiveFragment fragment;
	final CustomDialog.Builder builder;

	StartLiveCloseConfirmListener(StartLiveFragment fragment, CustomDialog.Builder builder)
	{
		this.fragment = fragment;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		builder.setButtonsBg("left", true);
		fragment.immediateFinish = true;
		fragment.closeActivity = "100";
		DebugLog.log("DoubleLive", "activity finish 12");
        // The close listener is optional, hence the null check; it runs before finish(), while the
        // activity still exists.
        if(null != fragment.onCloseLiveListener){
            fragment.onCloseLiveListener.doBeforeCloseLive();
		}
		fragment.getActivity().finish();
		// The dialog flag is cleared after finish(), once close has begun.
		fragment.isShowingDialog = false;
		dialog.dismiss();
	}
}
