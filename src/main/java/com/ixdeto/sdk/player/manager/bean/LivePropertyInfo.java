/*
 * Holds per-live flags keyed by liveId; isHls and isLetv are plain ints, stored without any
 * checking of their values.
 */
package com.ixdeto.sdk.player.manager.bean;

public class LivePropertyInfo {

	private String liveId;

	private int isHls;

	public int getIsHls() {
		return isHls;
	}

	public void setIsHls(int isHls) {
		this.isHls = isHls;
	}

	private int isLetv;

	public int getIsLetv() {
		return isLetv;
	}

	public void setIsLetv(int isLetv) {
		this.isLetv = isLetv;
	}

	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

}
