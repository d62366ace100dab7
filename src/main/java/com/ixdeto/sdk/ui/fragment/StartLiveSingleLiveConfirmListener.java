/*
 * Dialog button handler that moves the fragment to single-live mode. It shares the builder with
 * the dialog so it can mark the left button. mLiveType is written before setDoubleLiveVisibility,
 * so that call runs with the new type in place.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.window.CustomDialog;
import android.content.DialogInterface;

import com.ixdeto.sdk.ui.window.CustomDialog.Builder;

/**
 * Falls back to single live: restores the full-size push window only if it was small, then reloads
 * invitable users after dismissing.
 */
class StartLiveSingleLiveConfirmListener implements DialogInterface.OnClickListener{
	final StartLiveFragment fragment;
	final CustomDialog.Builder builder;
	StartLiveSingleLiveConfirmListener(StartLiveFragment fragment, CustomDialog.Builder builder)
	{
		this.fragment = fragment;
		this.builder = builder;
	}
	public void onClick(DialogInterface dialog, int which)
	{
		if (this.fragment.isPushStreamWindowSmall)
		{
			this.fragment.switchLayoutParams();
			// The flag is cleared right after the swap, so a later confirm does not swap the
			// layout back.
			this.fragment.isPushStreamWindowSmall = false;
		}
		this.fragment.mLiveType = StartLiveFragment.LiveType.LIVE_TYPE_SINGLE;
		this.fragment.setDoubleLiveVisibility();
		this.builder.setButtonsBg("left", true);
		dialog.dismiss();
		this.fragment.getCanInvitedUsers();
	}
}
