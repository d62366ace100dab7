/*
 * A mutable holder for one stream entry: an ID, a main URL, three backup URLs, an int type and an
 * int rate, each reached through a plain getter and setter. Setters store what they are given
 * without checks, so any field may be null or zero. Unset strings read back as null and unset ints
 * as 0.
 */
package com.ixdeto.sdk.player.manager.bean;

/**
 * 码率的类。
 */
public class VideoInfo {

	/** 码率的ID。 */
	private String streamId;
	/** 码率的Url。 */
	private String streamUrl;
	/** 码率的备份Url1。 */
	private String backupStreamUrl1;
	/** 码率的备份Url2。 */
	private String backupStreamUrl2;
	/** 码率的备份Url3。 */
	private String backupStreamUrl3;
	/** 码率的类型。 */
	private int streamType;
	/** 码率数值。 */
	private int codeRate;

	public String getStreamId() {
		return streamId;
	}

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	public String getStreamUrl() {
		return streamUrl;
	}

	public void setStreamUrl(String streamUrl) {
		this.streamUrl = streamUrl;
	}

	public String getBackupStreamUrl1() {
		return backupStreamUrl1;
	}

	public void setBackupStreamUrl1(String backupStreamUrl1) {
		this.backupStreamUrl1 = backupStreamUrl1;
	}

	public String getBackupStreamUrl2() {
		return backupStreamUrl2;
	}

	public void setBackupStreamUrl2(String backupStreamUrl2) {
		this.backupStreamUrl2 = backupStreamUrl2;
	}

	public String getBackupStreamUrl3() {
		return backupStreamUrl3;
	}

	public void setBackupStreamUrl3(String backupStreamUrl3) {
		this.backupStreamUrl3 = backupStreamUrl3;
	}

	public int getStreamType() {
		return streamType;
	}

	public void setStreamType(int streamType) {
		this.streamType = streamType;
	}

	public int getCodeRate() {
		return codeRate;
	}

	public void setCodeRate(int codeRate) {
		this.codeRate = codeRate;
	}

}
