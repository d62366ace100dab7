/*
 * Holds end-of-broadcast statistics on top of BaseInfo, with private fields exposed through getter
 * and setter pairs and no logic between them. Numbers read 0 and strings read null until they are
 * set.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * 直播结束的统计信息，如持续时间等
 * @see BaseInfo
 */
public class ProgramEndInfo extends BaseInfo {
	private int likeNums;
	private String duration;// 直播持续时间
	private int commentsNum;// 评论数
	private int viewersNum;// 观众印象数
	private String shareUrl;
	//watch num
	private int watchCount;

	public int getLikeNums() {
		return likeNums;
	}

	public void setLikeNums(int likeNums) {
		this.likeNums = likeNums;
	}

	/**
	 * The duration is kept as a string, so no unit conversion or parsing happens here.
	 */
	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public int getCommentsNum() {
		return commentsNum;
	}

	public void setCommentsNum(int commentsNum) {
		this.commentsNum = commentsNum;
	}

	public int getViewersNum() {
		return viewersNum;
	}

	public void setViewersNum(int viewersNum) {
		this.viewersNum = viewersNum;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	/**
	 * watchCount is stored apart from viewersNum, and setting one never updates the other.
	 */
	public int getWatchCount() {
		return watchCount;
	}

	public void setWatchCount(int watchCount) {
		this.watchCount = watchCount;
	}
}
