/*
 * Describes one viewer in a live room: id, portrait, nickname and a relationship status that takes
 * one of the three constants, reading STRANGER when never set.
 */
package com.ixdeto.sdk.ui.bean;

public class LiveLookerInfo {
	
	public static final int STRANGER = 0;	// 陌生人
	public static final int CONCERN = 1;	// 关注（单向关注）
	public static final int FRIENDS = 2;	// 好友（相互关注）
	
	private static final long serialVersionUID = 6221068931283439119L;
	
	public String uid;
	/**
	 * 头像
	 */
	public String portrait;
	/**
	 * 昵称
	 */
	public String nickname;
	/**
	 *  关系状态，取值见上方常量
	 */
	public int status;
	
	
}
