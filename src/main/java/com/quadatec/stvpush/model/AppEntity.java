/*
 * Data holder for one registered app: its ids, package name, SDK version, key, token, registration
 * state and a time stamp, read and written through plain getters and setters without checks. The
 * state constants pair the codes 0, 1 and 2 with the names NONE, NORMAL and PAUSE.
 */
package com.quadatec.stvpush.model;

/**
 * 
 * app
 * 
 */
public class AppEntity {

	/**
	 * Numeric state codes; STATE_S_NONE and the other string constants below are their names in
	 * the same order.
	 */
	public static final int STATE_NONE = 0;

	public static final int STATE_NORMAL = 1;

	public static final int STATE_PAUSE = 2;	
	
	public static final String STATE_S_NONE = "NONE";

	public static final String STATE_S_NORMAL = "NORMAL";

	public static final String STATE_S_PAUSE = "PAUSE";
	
	/**
	 * String fields start as null and stay so until set; numeric fields start at 0.
	 */
	private String appID = null;
	
	private String regId = null;

	private long msgID;

	private String packageName = null;

	private int sdkVersion;

	private String appKey = null;

	private String token = null;

	private int regStatus;

	private long timeStamp;

	public String getAppId() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}
	
	public String getRegId() {
		return regId;
	}
	
	public void setRegId(String regId) {
		this.regId = regId;
	}

	public long getMsgID() {
		return msgID;
	}

	public void setMsgID(long msgID) {
		this.msgID = msgID;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public int getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(int sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	public void setRegStatus(int registStatus) {
		this.regStatus = registStatus;
	}

	public int getRegStatus() {
		return regStatus;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

}
