/*
 * Dialog button handler paired with StartLiveSingleLiveConfirmListener through a shared
 * CustomDialog.Builder. It changes no live mode or layout.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.window.CustomDialog;
import android.content.DialogInterface;

import com.ixdeto.sdk.ui.window.CustomDialog.Builder;

/**
 * Dialog button handler: marks the right button, clears isShowingDialog so another dialog may
 * show, and dismisses.
 */
class StartLiveSingleLiveDismissListener implements DialogInterface.OnClickListener{
	final StartLiveFragment fragment;
	final CustomDialog.Builder builder;
	StartLiveSingleLiveDismissListener(StartLiveFragment fragment, CustomDialog.Builder builder)
	{
		this.fragment = fragment;
		this.builder= builder;
	}
	public void onClick(DialogInterface dialog, int which)
	{
		// The right button is marked before dismissing, while the dialog still shows.
		this.builder.setButtonsBg("right", true);
		this.fragment.isShowingDialog = false;
		dialog.dismiss();
	}
}
