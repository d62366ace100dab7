/*
 * Holds everything known about one live broadcast, mostly as plain getters and setters for values
 * filled in by whoever builds it. Three lookup helpers pick a stream for playback. Two of them
 * walk the nested activityInfo → Lives → Streams lists; the third takes the head of the carousel
 * list videoInfoList. Every helper returns null instead of throwing when a level is null or empty.
 */
package com.ixdeto.sdk.player.manager.bean;

import com.ixdeto.sdk.ui.bean.ChatEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播信息封装类
 */
public class LiveInfo{

	private static final long serialVersionUID = -5903889929591577452L;

	private String liveId; // 直播ID
	private String userId; // 用户ID
	private String liveTitle; // 直播标题
	private String liveDes; // 直播描述
	private String avatarName; // 头像名称
	private String avatarUrl; // 头像URL
	private int isReport; // 是否举报
	private String picture; // 背景图片
	private int ugcStatus;// UGC状态
	private String streamId1; // 多码率流 1
	private String streamId2; // 多码率流 2
	private int isCarousel;// 是否轮播
	private String playTime; // 轮播播放时间 ms
	private int sourceType; // 活动类型
	private String likeIconUrl; // 点赞系统
	private String likeIconMd5; // 点赞MD5
	private String logo; // 水印图片
	private String bigPicture; // 大图
	private List<ChatEvent> recentComment;  //最近的评论信息
	private LivePropertyInfo propertyInfo; // 直播的对应属性
	private int machineCount; // 直接的机器个数
	private String mainScreenStreamId; // 主屏的外流ID
	private ActivityInfo activityInfo; // 互动直播信息
	private List<VideoInfo> videoInfoList; // 轮播信息

	public LivePropertyInfo getPropertyInfo() {
		return propertyInfo;
	}

	public void setPropertyInfo(LivePropertyInfo propertyInfo) {
		this.propertyInfo = propertyInfo;
	}

	public int getMachineCount() {
		return machineCount;
	}

	public void setMachineCount(int machineCount) {
		this.machineCount = machineCount;
	}

	public String getMainScreenStreamId() {
		return mainScreenStreamId;
	}

	public void setMainScreenStreamId(String mainScreenStreamId) {
		this.mainScreenStreamId = mainScreenStreamId;
	}

	public ActivityInfo getActivityInfo() {
		return activityInfo;
	}

	public void setActivityInfo(ActivityInfo activityInfo) {
		this.activityInfo = activityInfo;
	}

	public List<VideoInfo> getVideoInfoList() {
		return videoInfoList;
	}

	public void setVideoInfoList(List<VideoInfo> videoInfoList) {
		this.videoInfoList = videoInfoList;
	}

	public int getSourceType() {
		return sourceType;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public String getPlayTime() {
		return playTime;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public int getIsCarousel() {
		return isCarousel;
	}

	public void setIsCarousel(int isCarousel) {
		this.isCarousel = isCarousel;
	}

	public String getStreamId2() {
		return streamId2;
	}

	public void setStreamId2(String streamId2) {
		this.streamId2 = streamId2;
	}

	public String getStreamId1() {
		return streamId1;
	}

	public void setStreamId1(String streamId1) {
		this.streamId1 = streamId1;
	}

	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLiveTitle() {
		return liveTitle;
	}

	public void setLiveTitle(String liveTitle) {
		this.liveTitle = liveTitle;
	}

	public String getLiveDes() {
		return liveDes;
	}

	public void setLiveDes(String liveDes) {
		this.liveDes = liveDes;
	}

	public String getAvatarName() {
		return avatarName;
	}

	public void setAvatarName(String avatarName) {
		this.avatarName = avatarName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public int getIsReport() {
		return isReport;
	}

	public void setIsReport(int isReport) {
		this.isReport = isReport;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public int getUgcStatus() {
		return ugcStatus;
	}

	public void setUgcStatus(int ugcStatus) {
		this.ugcStatus = ugcStatus;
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

	public List<ChatEvent> getRecentComment() {
		return recentComment;
	}

	/**
	 * Takes an ArrayList while the getter returns a List, and stores the caller's list reference
	 * directly, so later changes to that list show through getRecentComment.
	 */
	public void setRecentComment(ArrayList<ChatEvent> chatEventsList) {
		this.recentComment = chatEventsList;
	}

	/**
	 * Scans every Lives entry in list order, and each entry's stream list in order, returning the
	 * first Streams whose ID equals streamId. Null entries and null or empty lists are skipped. It
	 * returns null when streamId is null, activityInfo is null or nothing matches. Example: lives
	 * [A{s1, s2}, B{s2}] with streamId "s2" returns A's s2, since A is searched first.
	 */
	public Streams getStreamByActivityInfo(String streamId) {
		Streams stream = null;
		List<Streams> list;
		if (streamId == null) {
			return null;
		}
		if (activityInfo != null) {
			List<Lives> livesList = activityInfo.getLivesList();
			if (livesList != null && livesList.size() >0) {
				for (int i = 0; i < livesList.size(); i++) {
					Lives lives = livesList.get(i);
					if (lives != null) {
						list = lives.getStreamList();
						if (list != null && list.size() > 0) {
							for (int j = 0; j < list.size(); j++) {
								stream = list.get(j);
								if (stream != null) {
									// Calling equals on the non-null streamId means a Streams with
									// a null ID never matches instead of throwing.
									if (streamId.equals(stream.getStreamId())) {
										return stream;
									}
								}
							}
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Same walk as the ID lookup, but it returns the first stream whose getCodeRate() is 0.
	 * Example: lives [A{rate 5}, B{rate 0, rate 0}] returns B's first stream; if no stream
	 * anywhere has rate 0, the result is null.
	 */
	public Streams getStreamByActivityInfo() {
		Streams stream = null;
		List<Streams> list;
		if (activityInfo != null) {
			List<Lives> livesList = activityInfo.getLivesList();
			if (livesList != null && livesList.size() > 0) {
				for (int i = 0; i < livesList.size(); i++) {
					Lives lives = livesList.get(i);
					if (lives != null) {
						list = lives.getStreamList();
						if (list != null && list.size() > 0) {
							list = lives.getStreamList();
							if (list != null && list.size() > 0) {
								for (int j = 0; j < list.size(); j++) {
									stream = list.get(j);
									if (stream != null) {
										if (0 == stream.getCodeRate()) {
											return stream;
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return null;
	}

	/**
	 * Looks only at index 0 of videoInfoList. If that entry is null, the result is null even when
	 * later entries exist; an empty or null list also gives null.
	 */
	public VideoInfo getStreamByVideoInfo() {
		VideoInfo video = null;
		if (videoInfoList != null && videoInfoList.size() > 0) {
			video = videoInfoList.get(0);
			if (video != null) {
				return video;
			}
		}
		return null;
	}


	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getBigPicture() {
		return bigPicture;
	}

	public void setBigPicture(String bigPicture) {
		this.bigPicture = bigPicture;
	}
}
