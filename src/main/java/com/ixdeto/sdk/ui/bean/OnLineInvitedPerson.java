/*
 * Holds one invitable online user: a numeric id, an icon and a nickname.
 */
package com.ixdeto.sdk.ui.bean;

public class OnLineInvitedPerson {

	public int userId;
	public String userIcon;
	public String nickName;

	public OnLineInvitedPerson() {
	}
}
