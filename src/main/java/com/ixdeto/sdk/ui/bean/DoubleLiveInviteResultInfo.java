/*
 * Carries the result of a co-host invite as public fields: program, user, both stream ids and chat
 * server. preLiveId starts at -1 until assigned, and the other int fields start at 0.
 */
package com.ixdeto.sdk.ui.bean;

import java.io.Serializable;

public class DoubleLiveInviteResultInfo implements Serializable {
	public String programId;
	public String uPic;
	public String uName;
	public String letvCloudUserId;
	public String streamId;// 主屏streamid
	public String streamId2;// 辅屏streamid
	public String pushurl2;
	public String uid;
	public int doubleLiveStatus;// 是否是双屏直播,0:单屏直播；1:双屏直播
	public int uRole;// 0: 跟app直播时没邀请的观众 1：app主播本账号 2:app主播c端账号 3:被邀请的俩人中A 4：被邀请的俩人中B
	public String activityId;
	public int roomId;
	public int preLiveId = -1;
	public String chatServer;
	

}
