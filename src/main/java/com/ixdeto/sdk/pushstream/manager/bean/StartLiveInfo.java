/*
 * Serializable result of starting a live session: push URL, room and stream ids, chat server and
 * like icon, plus result and error strings.
 */
package com.ixdeto.sdk.pushstream.manager.bean;

public class StartLiveInfo implements LetvBaseBean {
	public String activityId;
	public String pushurl;
	public int roomId;
	public int sourceType;
	public String streamId1;
	public String streamId2;
	public String sid;
	public String uid;
	public String chatServer;
	public String likeIconUrl;
	public String likeIconMd5;
    public String result;
    public String error;
	private static final long serialVersionUID = 6500800591613892148L;
}
