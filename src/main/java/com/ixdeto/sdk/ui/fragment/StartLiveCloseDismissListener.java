/*
 * Right-button handler of the close dialog. It restyles the right button, clears the fragment's
 * isShowingDialog and dismisses the dialog, leaving the live running.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.window.CustomDialog;
import android.content.DialogInterface;

import com.ixdeto.sdk.ui.window.CustomDialog.Builder;

/**
 * Right button only dismisses the dialog and allows it to be shown again.
 */
class StartLiveCloseDismissListener implements DialogInterface.OnClickListener
{
	final StartLiveFragment fragment;
	final CustomDialog.Builder builder;

	StartLiveCloseDismissListener(StartLiveFragment fragment, CustomDialog.Builder builder)
	{
		this.fragment = fragment;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The builder, not the DialogInterface, is what restyles the button.
		builder.setButtonsBg("right", true);
		fragment.isShowingDialog = false;
		dialog.dismiss();
	}
}
