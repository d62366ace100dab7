/*
 * Record of one heartbeat interval per network type; HeartbeatHelper puts the interval in seconds
 * and a System.currentTimeMillis() time stamp in it before inserting it into the database.
 */
package com.quadatec.stvpush.model;

/**
 * heart beat data
 * 
 */
public class HbDataEntity {
	private String networkType;
	private int hbInterval;
	private long timetimeStamp;

	public String getNetworkType() {
		return networkType;
	}

	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}

	public int getHbInterval() {
		return hbInterval;
	}

	public void setHbInterval(int hbInterval) {
		this.hbInterval = hbInterval;
	}

	public long getTimetimeStamp() {
		return timetimeStamp;
	}

	public void setTimetimeStamp(long timetimeStamp) {
		this.timetimeStamp = timetimeStamp;
	}
}
