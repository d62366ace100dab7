/*
 * Pairs an online user count with a generic OnlineUserInfo of OnlineUser entries.
 */
package com.ixdeto.sdk.ui.bean;

public class OnLineUserInfoV2 {
	
	public int userCount;//在线人数【参考值】
	public OnlineUserInfo<OnlineUserInfo.OnlineUser> userInfo;
}
