/*
 * Offers event-specific reporting calls on top of the LetvDatastatistics singleton and fixes most
 * fields to constants, so callers pass only video, page or user details. It is itself a lazily
 * built singleton. Its constructor takes the LetvDatastatistics instance, so both layers share one
 * DataReport. Playback events all go through sendPlayInfo and differ mainly in the utype string
 * and in which caller value fills the duration slot. Live-page events go through sendActionInfo or
 * sendPVInfo.
 */
package com.letv.component.datastatistics.manager;

import android.content.Context;

public class LetvDatastatisticsManager {

	private static final Object mInstanceSync = new Object();

	private static LetvDatastatisticsManager datastatisticsManager = null;

	/**
	 * Despite its name, this holds the LetvDatastatistics singleton obtained in the constructor,
	 * not a DataReport.
	 */
	private LetvDatastatistics dataReport;

	private LetvDatastatisticsManager() {
		super();
		dataReport = LetvDatastatistics.getInstance();
	}

	public static LetvDatastatisticsManager getInstance() {
		synchronized (mInstanceSync) {
			if (datastatisticsManager != null) {
				return datastatisticsManager;
			}
			datastatisticsManager = new LetvDatastatisticsManager();

		}
		return datastatisticsManager;
	}

	/**
	 * Passes its arguments unchanged to LetvDatastatistics.init, which hands the same three values
	 * to DataReport.init.
	 */
	public void Init(Context context, String appKey, boolean of) {
		dataReport.init(context, appKey, of);
	}

	public void sendEnvirenment(Context context) {
		// Sends environment info with version "0", key "1" and action "-", so only the context
		// comes from the caller.
		dataReport.sendEnvInfo(context, "0", "1", "-");
	}

	public void sendLoginState(Context context, int state, String userId) {
		// reftime is whole seconds since the epoch, truncated by integer division; for example,
		// 5,999 ms gives "5". userId goes into the utype slot, state into the int remark slot, and
		// type is fixed to "01".
		dataReport.sendLoginInfo(context, "0", "1", userId, "-", "-",
				String.valueOf(System.currentTimeMillis() / 1000), "01", state);

	}

	public void sendPlayLaunch(Context context, String videoId,
			String videoName, String businant, String reftime) {
		// Values map in order onto LetvDatastatistics.sendPlayInfo: utype "launch", code, reason
		// and duration 0, rate "0", resolution 0, disk 3, then "-" for refer through expand, and
		// playtime "0".
		dataReport.sendPlayInfo(context, "launch", 0, 0, 0, videoId,
				videoName, "0", 0, 3, "-", "-", "-", "-", "-", businant, "0",
				reftime);
	}

	public void sendPlayInit(Context context, String videoId,
			String videoName, String businant, String reftime) {
		dataReport.sendPlayInfo(context, "init", 0, 0, 0, videoId,
				videoName, "0", 0, 3, "-", "-", "-", "-", "-", businant, "0",
				reftime);

	}

	public void sendPlayHuanChong(Context context, String videoId,
			String videoName, String businant, String reftime, int block) {
		// Same layout as sendPlayLaunch, except utype is "block" and the block value goes into the
		// duration slot.
		dataReport.sendPlayInfo(context, "block", 0, 0, block, videoId,
				videoName, "0", 0, 3, "-", "-", "-", "-", "-", businant, "0",
				reftime);

	}

	public void sendPlayPlay(Context context, int pos, String videoId,
			String videoName, String refer, String type, String businant,
			String reftime) {
		// pos goes into the duration slot, refer and type come from the caller, and playtime is
		// "-" instead of "0".
		dataReport.sendPlayInfo(context, "play", 0, 0, pos, videoId,
				videoName, "0", 0, 3, refer, type, "-", "-", "-", businant,
				"-", reftime);

	}

	public void sendPlayPause(Context context, String videoId,
			String videoName, String type, String businant, String reftime) {
		// The pause, replay and end calls share one layout and differ only in utype; type comes
		// from the caller and playtime is "-".
		dataReport.sendPlayInfo(context, "pa", 0, 0, 0, videoId,
				videoName, "0", 0, 3, "-", type, "-", "-", "-", businant, "-",
				reftime);
	}

	public void sendPlayRePlay(Context context, String videoId,
			String videoName, String type, String businant, String reftime) {
		dataReport.sendPlayInfo(context, "cp", 0, 0, 0, videoId,
				videoName, "0", 0, 3, "-", type, "-", "-", "-", businant, "-",
				reftime);
	}

	public void sendPlayEnd(Context context, String videoId,
			String videoName, String type, String businant, String reftime) {
		dataReport.sendPlayInfo(context, "end", 0, 0, 0, videoId,
				videoName, "0", 0, 3, "-", type, "-", "-", "-", businant, "-",
				reftime);

	}

	public void sendPlayError(Context context, String appversion,
			String apskey, String reftime) {
		// Passes straight through to sendErrorInfo without adding any play fields.
		dataReport.sendErrorInfo(context, appversion, apskey, reftime);
	}

	/* 以下接口实现都为空 */

	/**
	 * 首页热播表
	 * 
	 * @param pageId
	 *            页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainHotTable(Context context, String pageId, int pageTime) {

	}

	/**
	 * 首页推荐表
	 * 
	 * @param pageId
	 *            页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainRecommendTable(Context context, String pageId,
			int pageTime) {

	}

	/**
	 * 首页公共头部
	 * 
	 * 
	 * @param pageId
	 *            页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainPublicTable(Context context, String pageId, int pageTime) {

	}

	/**
	 * 分享失败
	 * 
	 * 
	 * @param pageId
	 *            当前页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainReleaseFail(Context context, String pageId, int pageTime) {

	}

	/**
	 * 分享成功
	 * 
	 * @param pageId
	 *            当前页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainReleaseSuccess(Context context, String pageId,
			int pageTime) {

	}

	/**
	 * 分享面板选择取消按钮
	 * 
	 * @param pageId
	 *            当前页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainShareClose(Context context, String pageId, int pageTime) {

	}

	/**
	 * 分享面板选择重试
	 * 
	 * @param pageId
	 *            当前页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainShareRetry(Context context, String pageId, int pageTime) {

	}

	/**
	 * 分享面板选择断点续传
	 * 
	 * @param pageId
	 *            当前页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainShareContinue(Context context, String pageId,
			int pageTime) {

	}

	/**
	 * 调起分享
	 * 
	 * @param pageId
	 *            当前页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainShare(Context context, String pageId, int pageTime) {

	}

	/**
	 * 分享取消
	 * 
	 * @param pageId
	 *            当前页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainShareCancel(Context context, String pageId, int pageTime) {

	}

	/**
	 * 分享到新浪
	 * 
	 * @param pageId
	 *            当前页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainShareSina(Context context, String pageId, int pageTime) {

	}

	/**
	 * 分享到微信好友
	 * 
	 * @param pageId
	 *            当前页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainShareWeiXinFriend(Context context, String pageId,
			int pageTime) {

	}

	/**
	 * 分享到微信朋友圈
	 * 
	 * @param pageId
	 *            当前页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainShareWeiXinMoment(Context context, String pageId,
			int pageTime) {

	}

	/**
	 * 分享到QQ
	 * 
	 * @param pageId
	 *            当前页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainShareQQ(Context context, String pageId, int pageTime) {

	}

	/**
	 * 分享到QQ空间
	 * 
	 * @param pageId
	 *            当前页面编号
	 * @param pageTime
	 *            所在页停留时间
	 */
	public void sendMainShareQQZone(Context context, String pageId, int pageTime) {

	}

	public void sendWatchLive(Context context, String originCid,
			String playTime, String playDate) {
		// Uses the thirteen-argument sendActionInfo: appversion "0", apskey "0m", ver "0m14", code
		// null, desc "0", act originCid, club and pos null, refer "-", tag playTime, cVal 1 and
		// remark playDate.
		dataReport.sendActionInfo(context, "0", "0m", "0m14", null, "0",
				originCid, null, null, "-", playTime, 1, playDate);

	}

	public void sendWatchReplay(Context context, String originCid,
			String playTime, String playDate) {
		// Builds the same action record as sendWatchLive from originCid, playTime and playDate.
		dataReport.sendActionInfo(context, "0", "0m", "0m14", null, "0",
				originCid, null, null, "-", playTime, 1, playDate);

	}

	public void sendConmmentCount(Context context, String originCid,
			String playTime, String playDate) {
		// Same action record layout as sendWatchLive.
		dataReport.sendActionInfo(context, "0", "0m", "0m14", null, "0",
				originCid, null, null, "-", playTime, 1, playDate);
	}

	public void sendLikeConunt(Context context, String originCid,
			String playTime, String playDate) {
		dataReport.sendActionInfo(context, "0", "0m", "0m14", null, "0",
				originCid, null, null, "-", playTime, 1, playDate);
	}

	public void sendWatchLivePv(Context context, String originCid, String catid,
			String playDate) {
		// Maps onto sendPVInfo as appversion "0", ver "0m", chanid "0m14", code catid, graded "1",
		// act originCid, want_id "", cVal null, eventType 1, reftime "-" and tag playDate.
		dataReport.sendPVInfo(context, "0", "0m", "0m14", catid, "1",
				originCid, "", null, 1, "-", playDate);
	}

	public void sendWatchReplayPv(Context context, String originCid,
			String catid, String playDate) {
		dataReport.sendPVInfo(context, "0", "0m", "0m14", catid, "1",
				originCid, "", null, 1, "-", playDate);
	}

	public void sendPushLivePv(Context context, String originCid, String catid,
			String playDate) {
		dataReport.sendPVInfo(context, "0", "0m", "0m14", catid, "1",
				originCid, "", null, 1, "-", playDate);
	}

	public void sendWatchListPv(Context context, String originCid, String catid,
			String playDate) {
		dataReport.sendPVInfo(context, "0", "0m", "0m14", catid, "1",
				originCid, "", null, 1, "-", playDate);

	}

}
