/*
 * Holds a parsed notification without logic. Each getter and setter reads or writes its field
 * directly, nothing is checked, and unset fields keep Java defaults: 0 for msgId, noticeType and
 * action, and null for the strings and the bitmap. Since action chooses which link field applies,
 * the other link fields may stay null.
 */
package com.letv.android.lcm.notification;

import android.graphics.Bitmap;

/**
 * Notification parsed from a push notice: type is the defaults bit set, action picks which of intentUri, webUri or scheme a tap carries.
 */
public class NotificationInfo {

	/**
	 * A long message id; it stays 0 until set.
	 */
	private long msgId;
	private String title;
	private String desc;
	private int noticeType;
	private String soundUri;
	private int action;
	private String intentUri;
	private String webUri;
	private String webIcon;
	private String scheme;
	/**
	 * An image the holder carries beside the parsed text; it stays null until someone sets one.
	 */
	private Bitmap bitmap;

	public long getMsgId() {
		return msgId;
	}

	public void setMsgId(long msgId) {
		this.msgId = msgId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(int noticeType) {
		this.noticeType = noticeType;
	}

	public String getSoundUri() {
		return soundUri;
	}

	public void setSoundUri(String soundUri) {
		this.soundUri = soundUri;
	}

	public int getAction() {
		return action;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public String getIntentUri() {
		return intentUri;
	}

	public void setIntentUri(String intentUri) {
		this.intentUri = intentUri;
	}

	public String getWebUri() {
		return webUri;
	}

	public void setWebUri(String webUri) {
		this.webUri = webUri;
	}

	public String getWebIcon() {
		return webIcon;
	}

	public void setWebIcon(String webIcon) {
		this.webIcon = webIcon;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
}
