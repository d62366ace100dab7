/*
 * Holds the details of one program as private fields, each reached only through a getter and
 * setter pair with no checks or conversion in between. Values come back exactly as they were set,
 * so an unset int reads 0 and an unset string or object reads null. It links to LiveDetailInfo for
 * live playback, ReplayDetailInfo for replays, User for the owner and ChatEvent for recent chat.
 */
package com.ixdeto.sdk.ui.bean;

import java.util.ArrayList;

public class FixedProgramInfo {
	private static final long serialVersionUID = 1L;
	private String actionLogUrl;//行为日志地址
	private int actionLogVer;//行为日志版本
	private String shareUrl;//分享地址
	private int isReport;//0:无
	private int commentNum;//评论数量
	/**
	 * Which id this holds depends on the program kind, so code reading it must know whether it
	 * carries a programId or an activityId before using it in a request.
	 */
	private int id;    // 我的直播、回放列表页、详情页号、推荐页点进去的ID字段(活动，录播 为播端的programId，直播 为activityId)
	private int likeNum;
	private String pDesc;
	private String pName;
	private int pType;
	private int pType2;
	private int sourceType;
	private String playTime;
	private String streamId;  // 推流地址
	private User user;
	/**
	 * watchNum and watchCount are two separate counts, and setting either one leaves the other
	 * unchanged.
	 */
	private int watchNum;
	private int watchCount;
	private LiveDetailInfo liveInfo;
	private String from;
	private ReplayDetailInfo replayInfo;
	private String picture;
	private String errorCode;
	private String likeIconUrl;
	private String likeIconMd5;
	/**
	 * The getter returns this same list object, so changes a caller makes to that list also show
	 * up in this bean; it is null until set.
	 */
	private ArrayList<ChatEvent> recentComment;// 房间内最新10条评论
	private ChatEvent recentSystemComment;// 房间内最新一条系统消息
	/**
	 * Like isReport, these int flags read 0 when never set, which by their comments is the
	 * pseudo-live, cannot-resume and no-robot case.
	 */
	private int isCarousel;// 伪直播0;真直播1;
	private int ugcStatus;// 恢复直播状态;不能恢复直播0;能恢复直播1;
	private int machineCount;// 没有机器人0;有机器人1;
	/**
	 * streamId1 and streamId2 are stored independently of each other and of mainScreenStreamId,
	 * and no setter keeps them in step.
	 */
	private String streamId1;// 直播-双屏直播辅屏的推流地址
	private String streamId2;// 直播-双屏直播辅屏的推流地址
	private String mainScreenStreamId;// 直播-双屏直播主屏的推流地址,用于判断直播的UI是单屏还是双屏
	
	
	
	public int getActionLogVer() {
		return actionLogVer;
	}

	public void setActionLogVer(int actionLogVer) {
		this.actionLogVer = actionLogVer;
	}

	public String getActionLogUrl() {
		return actionLogUrl;
	}

	public void setActionLogUrl(String actionLogUrl) {
		this.actionLogUrl = actionLogUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public int getIsReport() {
		return isReport;
	}

	public void setIsReport(int isReport) {
		this.isReport = isReport;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getLikeNum() {
		return likeNum;
	}
	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}
	/**
	 * Accessor names keep the lowercase p of the field, as in getpDesc, getpName, getpType and
	 * getpType2, and callers have to use these exact names.
	 */
	public String getpDesc() {
		return pDesc;
	}
	public void setpDesc(String pDesc) {
		this.pDesc = pDesc;
	}
	public String getpName() {
		return pName;
	}
	public void setpName(String pName) {
		this.pName = pName;
	}
	public int getSourceType() {
		return sourceType;
	}
	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}
	
	public int getpType2() {
		return pType2;
	}
	public void setpType2(int pType2) {
		this.pType2 = pType2;
	}
	public int getpType() {
		return pType;
	}
	public void setpType(int pType) {
		this.pType = pType;
	}
	public String getPlayTime() {
		return playTime;
	}
	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}
	public String getStreamId() {
		return streamId;
	}
	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public int getWatchNum() {
		return watchNum;
	}
	public void setWatchNum(int watchNum) {
		this.watchNum = watchNum;
	}
	public LiveDetailInfo getLiveInfo() {
		return liveInfo;
	}
	public void setLiveInfo(LiveDetailInfo liveInfo) {
		this.liveInfo = liveInfo;
	}
	
	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public ReplayDetailInfo getReplayInfo() {
		return replayInfo;
	}

	public void setReplayInfo(ReplayDetailInfo replayInfo) {
		this.replayInfo = replayInfo;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getLikeIconUrl() {
		return likeIconUrl;
	}

	public void setLikeIconUrl(String likeIconUrl) {
		this.likeIconUrl = likeIconUrl;
	}

	public String getLikeIconMd5() {
		return likeIconMd5;
	}

	public void setLikeIconMd5(String likeIconMd5) {
		this.likeIconMd5 = likeIconMd5;
	}

	public ArrayList<ChatEvent> getRecentComment() {
		return recentComment;
	}

	public void setRecentComment(ArrayList<ChatEvent> recentComment) {
		this.recentComment = recentComment;
	}

	public ChatEvent getRecentSystemComment() {
		return recentSystemComment;
	}

	public void setRecentSystemComment(ChatEvent recentSystemComment) {
		this.recentSystemComment = recentSystemComment;
	}

	public int getIsCarousel() {
		return isCarousel;
	}

	public void setIsCarousel(int isCarousel) {
		this.isCarousel = isCarousel;
	}

	public int getUgcStatus() {
		return ugcStatus;
	}

	public void setUgcStatus(int ugcStatus) {
		this.ugcStatus = ugcStatus;
	}

	public int getMachineCount() {
		return machineCount;
	}

	public void setMachineCount(int machineCount) {
		this.machineCount = machineCount;
	}

	public String getStreamId1() {
		return streamId1;
	}

	public void setStreamId1(String streamId1) {
		this.streamId1 = streamId1;
	}

	public String getStreamId2() {
		return streamId2;
	}

	public void setStreamId2(String streamId2) {
		this.streamId2 = streamId2;
	}

	public String getMainScreenStreamId() {
		return mainScreenStreamId;
	}

	public void setMainScreenStreamId(String mainScreenStreamId) {
		this.mainScreenStreamId = mainScreenStreamId;
	}

	public int getWatchCount() {
		return watchCount;
	}

	public void setWatchCount(int watchCount) {
		this.watchCount = watchCount;
	}
		
}
