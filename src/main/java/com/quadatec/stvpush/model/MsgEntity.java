/*
 * Plain mutable record mirroring a PushMsg row. Every field has a getter and a setter and nothing
 * is checked, so whoever fills the record owns every rule on its values.
 */
package com.quadatec.stvpush.model;

/**
 * One pushed message as kept in the PushMsg table until the app confirms it: expire and lastSend are epoch milliseconds, timestamp is the insert time as "yyyy-MM-dd HH:mm:ss".
 */
public class MsgEntity {

	private int dbId;
	private long msgId;
	private int msgType;
	private String regId;
	private String packageName;
	private String content;
	/**
	 * Starts at 0; nothing in this class increments it.
	 */
	private int tryCount;
	private int status;
	/**
	 * Defaults to 0 when never set, which as epoch milliseconds is already in the past.
	 */
	private long expire;
	/**
	 * Kept as text, unlike the long time fields; StringUtils.parseDate with the pattern
	 * "yyyy-MM-dd HH:mm:ss" turns it into milliseconds and gives 0 for null.
	 */
	private String timestamp;
	private long lastSend;

	public int getDbId() {
		return dbId;
	}

	public void setDbId(int dbId) {
		this.dbId = dbId;
	}

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}

	public String getRegId() {
		return regId;
	}

	public void setRegId(String regId) {
		this.regId = regId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getTryCount() {
		return tryCount;
	}

	public void setTryCount(int tryCount) {
		this.tryCount = tryCount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getExpire() {
		return expire;
	}

	public void setExpire(long expire) {
		this.expire = expire;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public long getLastSend() {
		return lastSend;
	}

	public void setLastSend(long lastSend) {
		this.lastSend = lastSend;
	}
}
