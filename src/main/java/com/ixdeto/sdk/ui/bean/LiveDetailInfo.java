/*
 * Holds live playback details: two int flags and a live id behind getters and setters. Unset flags
 * read 0, which is the rtmp and platform-replay case.
 */
package com.ixdeto.sdk.ui.bean;

public class LiveDetailInfo {
	
	private int isHls; //1表示hls，0表示rtmp
	private int isLetv;//1表示点播乐视地址，0表示平台的回放地址
	private String liveId;

	public int getIsHls() {
		return isHls;
	}

	public void setIsHls(int isHls) {
		this.isHls = isHls;
	}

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
