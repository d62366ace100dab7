package com.ixdeto.sdk.ui.bean;

/**
 *	broadcast to live notify 
 */
public class DoubleLiveInviteInfo {
	/**
	 * user's  status
	 */
	public int invitedUserStatus;
}
