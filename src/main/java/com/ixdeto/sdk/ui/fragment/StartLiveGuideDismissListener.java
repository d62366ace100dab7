/*
 * Guide-dialog button handler. It stores false under "isGuideing", dismisses the guide, and then
 * loads the invitable users.
 */
package com.ixdeto.sdk.ui.fragment;

import android.content.DialogInterface;

import com.ixdeto.sdk.ui.util.PreferenceUtil;

/**
 * Same as StartLiveGuideDoneListener, but the dialog is dismissed before loading the list.
 */
class StartLiveGuideDismissListener implements DialogInterface.OnClickListener
{
	final StartLiveFragment fragment;

	StartLiveGuideDismissListener(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		
		// The key is spelled "isGuideing" and must match wherever the preference is read.
		PreferenceUtil.putBoolean("isGuideing", false, fragment.getActivity());
		dialog.dismiss();
		fragment.getCanInvitedUsers();
	}
}
