/*
 * Left-button handler of the drop-partner dialog. It ends the invitation when this side is the
 * master, restores the single-live layout and dismisses the dialog. It then asks the fragment for
 * invitable users so a new partner can be picked.
 */
package com.ixdeto.sdk.ui.fragment;

import com.ixdeto.sdk.ui.window.CustomDialog;
import android.content.DialogInterface;

import com.ixdeto.sdk.ui.util.DoubleLiveManager;
import com.ixdeto.sdk.ui.window.CustomDialog.Builder;

/**
 * Drops the current partner and opens a new invitation list.
 */
class StartLiveDropPartnerConfirmListener implements DialogInterface.OnClickListener
{
	final StartLiveFragment fragment;
	final CustomDialog.Builder builder;

	StartLiveDropPartnerConfirmListener(StartLiveFragment fragment, CustomDialog.Builder builder)
	{
		this.fragment = fragment;
		this.builder = builder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Only the master of a double live ends the invitation for this room.
		if(fragment.isDoubleLive() && fragment.isMaster()){
            // roomId is converted with String.valueOf, so a numeric id is passed as its decimal
            // text.
            DoubleLiveManager.getInstance().finshInvitation(String.valueOf(fragment.roomId),1);
	    }
		// A small push window is switched back before the single layout is applied.
		if(fragment.isPushStreamWindowSmall){
			fragment.switchLayoutParams();
			fragment.isPushStreamWindowSmall = false;
		}
		// The type is set to single before the visibility refresh, which reads it.
		fragment.mLiveType = StartLiveFragment.LiveType.LIVE_TYPE_SINGLE;
		// setDoubleLiveVisibility runs after both layout steps, so it sees the single type and a
		// full-size push window.
		fragment.setDoubleLiveVisibility();
		builder.setButtonsBg("left", true);
		dialog.dismiss();
		/**
		 * 跟多个人进行互动，获取在线观众或者好友列表
		 */
		fragment.getCanInvitedUsers();
		
	}
}
