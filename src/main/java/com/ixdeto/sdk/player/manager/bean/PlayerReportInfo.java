/*
 * Collects the fields of one player report. Device and environment values are captured once in the
 * constructor from Build, CoreUtils and Tools; the remaining fields are filled in through setters
 * by whoever sends the report. The captured fields (logType, device, os, nt, imei, plat, cip) have
 * getters but no setters. They therefore stay a snapshot of the moment the object was built, for
 * example the network type at creation.
 */
package com.ixdeto.sdk.player.manager.bean;

import com.ixdeto.sdk.player.manager.util.Constants;
import android.content.Context;
import android.os.Build;

import com.ixdeto.sdk.player.manager.util.Constants.VideoType;
import com.ixdeto.sdk.ui.util.CoreUtils;
import com.ixdeto.sdk.player.manager.util.Tools;


import java.net.URLEncoder;

/**
 * 播放器信息默认的封装类
 */
public class PlayerReportInfo {

	private int appId; // APPKEY
	private String livingStatus; // 直播状态
	private String playDuration; // 播放时长
	private String errorCode; // 错误码
	private int isHttpdns; // httpdns
	/**
	 * Timing and count fields here are held as Strings, so callers must format numbers before
	 * setting them.
	 */
	private String requestIPTime; // 样本上报周期时间内IP请求次数
	private String periodTime; // 上报周期
	private String cdeTime; // CDE平均耗时
	private String playUrlTime; // 获取播放地址总时间
	private String playTime; // 视频播放总时间
	private String totalPlayTime; // 媒体文件走到第一帧的总时间
	private String ver; // 版本号
	private String videoUrl; // 视频播放URL
	private String reportType; // 上报类型
	private Constants.VideoType videoType; // 视频类型
	private String programId; // 节目ID
	private String sourceType; // 上报来源标示
	private String logType; // 大类型
	private String device; // 手机型号
	private String os; // 操作系统版本
	private String nt; // 网络类型
	private String imei; // IMEI
	private String plat; // 平台
	private String cip; // CIP
	private String userId; // USERID
	/**
	 * These four IDs start as empty strings instead of null, so reading them before a setter runs
	 * never gives null; the other String fields start as null.
	 */
	private String vactiveId = ""; // 活动ID
	private String vuuid = ""; // 用户ID
	private String vvuid = ""; // sessionId：唯一不变ID
	private String vliveid = ""; // 直播ID
	private String streamId; // 流ID
	private String bitrate; // 码率

	/**
	 * The Context is held for the object's whole life, although only the constructor reads it.
	 */
	private Context mContext;

	public PlayerReportInfo(Context mContext) {
		this.mContext = mContext;
		// Fixed at construction; there is no setter, so every instance reports the same logType.
		logType = "2";
		// The model name is URL-encoded with the one-argument URLEncoder.encode, which turns
		// spaces into '+'; for example "Model X 2" becomes "Model+X+2". A null MODEL becomes an
		// empty string.
		device = Build.MODEL != null ? URLEncoder.encode(Build.MODEL) : "";
		// Unlike device, the OS release string is stored as is, without URL encoding.
		os = Build.VERSION.RELEASE;
		// Network type and IMEI come from CoreUtils using the given Context, read once here.
		nt = CoreUtils.getNetTypeInEnString(this.mContext);
		imei = CoreUtils.getIMEI(this.mContext);
		plat = "android";
		// The client IP is read once from Tools at construction and is not refreshed when the
		// network changes.
		cip = Tools.getMobileIp();
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getLivingStatus() {
		return livingStatus;
	}

	public void setLivingStatus(String livingStatus) {
		this.livingStatus = livingStatus;
	}

	public String getPlayDuration() {
		return playDuration;
	}

	public void setPlayDuration(String playDuration) {
		this.playDuration = playDuration;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public int getIsHttpdns() {
		return isHttpdns;
	}

	public void setIsHttpdns(int isHttpdns) {
		this.isHttpdns = isHttpdns;
	}

	public String getRequestIPTime() {
		return requestIPTime;
	}

	public String getPeriodTime() {
		return periodTime;
	}

	public void setPeriodTime(String periodTime) {
		this.periodTime = periodTime;
	}

	public void setRequestIPTime(String requestIPTime) {
		this.requestIPTime = requestIPTime;
	}

	public String getCdeTime() {
		return cdeTime;
	}

	public void setCdeTime(String cdeTime) {
		this.cdeTime = cdeTime;
	}

	public String getPlayUrlTime() {
		return playUrlTime;
	}

	public void setPlayUrlTime(String playUrlTime) {
		this.playUrlTime = playUrlTime;
	}

	public String getPlayTime() {
		return playTime;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public String getTotalPlayTime() {
		return totalPlayTime;
	}

	public void setTotalPlayTime(String totalPlayTime) {
		this.totalPlayTime = totalPlayTime;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public Constants.VideoType getVideoType() {
		return videoType;
	}

	public void setVideoType(Constants.VideoType videoType) {
		this.videoType = videoType;
	}

	public String getProgramId() {
		return programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getLogType() {
		return logType;
	}

	public String getVer() {
		return ver;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

	public String getDevice() {
		return device;
	}

	public String getOs() {
		return os;
	}

	public String getNt() {
		return nt;
	}

	public String getImei() {
		return imei;
	}

	public String getPlat() {
		return plat;
	}

	public String getCip() {
		return cip;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getVactiveId() {
		return vactiveId;
	}

	public void setVactiveId(String vactiveId) {
		this.vactiveId = vactiveId;
	}

	public String getVuuid() {
		return vuuid;
	}

	public void setVuuid(String vuuid) {
		this.vuuid = vuuid;
	}

	public String getVvuid() {
		return vvuid;
	}

	public void setVvuid(String vvuid) {
		this.vvuid = vvuid;
	}

	public String getVliveid() {
		return vliveid;
	}

	public void setVliveid(String vliveid) {
		this.vliveid = vliveid;
	}

	public String getStreamId() {
		return streamId;
	}

	public void setStreamId(String streamId) {
		this.streamId = streamId;
	}

	public String getBitrate() {
		return bitrate;
	}

	public void setBitrate(String bitrate) {
		this.bitrate = bitrate;
	}

}
