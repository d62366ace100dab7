/*
 * Serializable set of public fields describing one live session and its user; isReport is an int,
 * not a boolean.
 */
package com.ixdeto.sdk.pushstream.manager.bean;

public class LiveInfo implements LetvBaseBean {
	public String liveTitle;
	public String liveId;
	public String liveDes;
	public String picture;
	public String userId;
	public String avatarName;
	public String avatarUrl;
	public int isReport;
	private static final long serialVersionUID = -5903889929591577452L;
}
