/*
 * All live-session parameters are strings, times and flags included; with no serialVersionUID
 * declared, Java serialization derives one from the class shape.
 */
package com.ixdeto.sdk.pushstream.manager.bean;

public class LiveParamsInfo implements LetvBaseBean {

	public String liveName;
	public String desc;
	public String programId;

	public String source;

	public String startTime;

	public String endTime;

	public String isPrivacy;

	public String location;

	public String province;

	public String city;

	public String timeCost;

	public String sid;

	public String uploadPic;

	public String actId;
}
