/*
 * Guide-dialog button handler. It stores false under "isGuideing" and then loads the invitable
 * users. Unlike StartLiveGuideDismissListener, it never calls dismiss itself.
 */
package com.ixdeto.sdk.ui.fragment;

import android.content.DialogInterface;

import com.ixdeto.sdk.ui.util.PreferenceUtil;

/**
 * Turns off the guide for later and goes on to the invite list.
 */
class StartLiveGuideDoneListener implements DialogInterface.OnClickListener
{
	final StartLiveFragment fragment;

	StartLiveGuideDoneListener(StartLiveFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The guide flag is cleared first, then the invite list is loaded.
		PreferenceUtil.putBoolean("isGuideing", false, fragment.getActivity());  // 修改下次再提示的sp
		// The invite list request starts only after the preference write has been issued.
		fragment.getCanInvitedUsers();
		
	}
}
