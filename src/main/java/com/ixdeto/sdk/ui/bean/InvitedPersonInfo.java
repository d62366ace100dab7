package com.ixdeto.sdk.ui.bean;

import java.util.ArrayList;

/**
 * 正在邀请的人的列表
 */
public class InvitedPersonInfo {
	
	/**
	 * em状态下的观众列表
	 */
	public ArrayList<OnLineInvitedPerson> viewerList= new ArrayList<OnLineInvitedPerson>();
	
	/**
	 * em状态下的好友列表
	 */
	public ArrayList<OnLineInvitedPerson> onlineFriendList=new ArrayList<OnLineInvitedPerson>();
	
}
