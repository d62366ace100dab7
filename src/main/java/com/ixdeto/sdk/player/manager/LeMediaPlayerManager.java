package com.ixdeto.sdk.player.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;

import com.google.gson.Gson;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnBlockListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnBufferingEndListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnBufferingStartListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnBufferingUpdateListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnCompletionListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnErrorListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnFirstFrameListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnFirstPicListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnNetworkBadListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnPreparedListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnSeekCompleteListener;
import com.ixdeto.sdk.player.Interface.LeVideoView.OnVideoSizeChangedListener;
import com.ixdeto.sdk.player.LeMediaPlayerControl;
import com.ixdeto.sdk.player.LeVideoViewBuilder;
import com.ixdeto.sdk.player.LeVideoViewBuilder.Type;
import com.ixdeto.sdk.player.manager.Interface.InternalRequestCallback;
import com.ixdeto.sdk.player.manager.Interface.OnLiveInfoListener;
import com.ixdeto.sdk.player.manager.bean.ActivityInfo;
import com.ixdeto.sdk.player.manager.bean.LiveIPInfo;
import com.ixdeto.sdk.player.manager.bean.LiveInfo;
import com.ixdeto.sdk.player.manager.bean.PlayerReportInfo;
import com.ixdeto.sdk.player.manager.bean.Streams;
import com.ixdeto.sdk.player.manager.bean.VideoInfo;
import com.ixdeto.sdk.player.manager.request.GetIpRequest;
import com.ixdeto.sdk.player.manager.request.RequestHelper;
import com.ixdeto.sdk.player.manager.util.CdeUtils;
import com.ixdeto.sdk.player.manager.util.Constants;
import com.ixdeto.sdk.player.manager.util.DateStyle;
import com.ixdeto.sdk.player.manager.util.DateUtils;
import com.ixdeto.sdk.player.manager.util.HomeJsonFileUtil;
import com.ixdeto.sdk.player.util.Constants.CloudType;
import com.ixdeto.sdk.player.util.Constants.EncodeType;
import com.ixdeto.sdk.player.util.DebugLog;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Most LeMediaPlayerControl methods forward to control and return a default (0, false, null or
 * nothing) while control is null, so calls made before build or after releasePlayer do nothing
 * instead of throwing.
 */
public class LeMediaPlayerManager implements LeMediaPlayerControl {

	/**
	 * The only player instance. build creates it and first releases any earlier one; releasePlayer
	 * sets it back to null.
	 */
	private LeMediaPlayerControl control;
	/**
	 * Shared by the programDetail request, the httpdns request and the report upload in
	 * releasePlayer.
	 */
	private final RequestHelper requestHelper = new RequestHelper();
	/**
	 * Copied into reportInfo both by setAppId and by build (when non-zero), so the two calls can
	 * come in either order.
	 */
	private int appId;
	/**
	 * Recreated on every build, so fields from an earlier session are dropped. Error codes,
	 * timings, URLs and stream data accumulate here until releasePlayer uploads them. Many methods
	 * use it without a null check, which is why build has to run first.
	 */
	PlayerReportInfo reportInfo;
	OnLiveInfoListener mOnLiveInfoListener;
	private int[] videoSize;
	/** version **/
	private String ver;
	private Context mContext;
	/** header信息 **/
	public Object mCmdHeader;
	/**
	 * Raw programDetail response text, stored on each successful response before the data is
	 * checked.
	 */
	String mSourceResponse;
	/**
	 * Parsed programDetail result. It is also handed, together with the raw response, to
	 * mOnLiveInfoListener.
	 */
	LiveInfo liveInfo;
	/**
	 * Set only on the CDE on-demand path (source types 4 to 6). The direct path uses a local
	 * VideoInfo instead.
	 */
	VideoInfo videoInfo;
	/**
	 * Start of the session clock. build sets it, resetTimes sets it, releasePlayer sets it back to
	 * -1. The first-picture callback measures totalPlayTime from it.
	 */
	long buildManagerTimeBegin = -1;
	/**
	 * Start of the URL request; -1 means no play attempt since the last release. releasePlayer
	 * only uploads a report while it is not -1.
	 */
	long requestPlayUrlTimeBegin = -1;
	/**
	 * Moving marker that is reset at each handoff (response parsed, live start, CDE done, player
	 * created), so each logged interval measures from the latest stage rather than from the start.
	 */
	long requestPlayUrlTimeEnd = -1;
	/** 播放地址(用来二次进入播放的情况:STOP->START) **/
	private String realPlayUrl;
	/** 是否正常播放完推流结束 **/
	boolean playEndNormal = true;

	/**
	 * Guards the upload in releasePlayer so it happens at most once; playVideo clears it so each
	 * new play attempt can report again.
	 */
	private boolean isReport = false;

	/**
	 * URL recorded in the report instead of the one actually played. On the CDE paths it is the
	 * URL before CdeUtils.cdeUrl, and pause, suspend, resume and release pass it to
	 * getLinkShellUrl to address the CDE session.
	 */
	String reportPlayUrl;

	/**
	 * Set by both CDE paths. When true, pause, suspendPlayer, resumePlayer and releasePlayer also
	 * notify CdeUtils. No method here sets it back to false.
	 */
	boolean isUseCDE = false;

	/**
	 * Per-session log file name. Every writeLogBy* and writePlayerLife call writes to this file,
	 * so it is null until build has run.
	 */
	private String logName;
	private int useFlvUrl = 0;
	/**
	 * Derived from sourceType in playVideoById: 3 selects TENCENT_CLOUD, and 1 or any other value
	 * selects LETV_CLOUD.
	 */
	CloudType cloudType = CloudType.LETV_CLOUD;

	/**
	 * Gates only the writeShared* methods, which target the common "LePlayLog" file; the
	 * per-session file is always written.
	 */
	private boolean canWriteLog = true;

	/** 播放失败 **/
	boolean preloadFailed = false;
	/** 是否预加载 **/
	boolean isPreload = false;
	/** 播放模式 **/
	public enum PlayMode {
		/**
		 * PLAY_PROGRAMID needs a String "programId"; PLAY_STREAMID also needs a String "streamId";
		 * both URL modes need a String "playUrl". playVideo reads the mode from the Bundle key
		 * "playMode".
		 */
		PLAY_PROGRAMID, PLAY_STREAMID, PLAY_URL_USE_CDE, PLAY_URL_NO_CDE
	}

	/** 是否释放播放器 **/
	boolean isReleased;

	/**
	 * True from the end of releasePlayer (set in its finally block, even after an exception) until
	 * the next build. Most wrapped callbacks and the programDetail response check it.
	 */
	public boolean isReleased() {
		return isReleased;
	}
	
	public int getUseFlvUrl() {
		return useFlvUrl;
	}
	/**
	 * 0使用streamUrl;1优先使用flvUrl(为空时使用streamUrl);默认0
	 * @param useFlvUrl
	 */
	public void setUseFlvUrl(int useFlvUrl) {
		this.useFlvUrl = useFlvUrl;
	}

	public boolean isPreload() {
		return isPreload;
	}

	public void setPreload(boolean isPreload) {
		this.isPreload = isPreload;
	}

	public boolean isPreloadFailed() {
		return preloadFailed;
	}

	public void setPreloadFailed(boolean preloadFailed) {
		this.preloadFailed = preloadFailed;
	}

	public boolean isCanWriteLog() {
		return canWriteLog;
	}

	public void setCanWriteLog(boolean canWriteLog) {
		this.canWriteLog = canWriteLog;
	}

	public int getAppId() {
		return appId;
	}
	
	public String getRealPlayUrl() {
		return realPlayUrl;
	}

	public void setRealPlayUrl(String realPlayUrl) {
		this.realPlayUrl = realPlayUrl;
	}

	/**
	 * Also pushes the id into a report that already exists. When reportInfo is still null, build
	 * applies the stored id after creating it.
	 */
	public void setAppId(int appId) {
		this.appId = appId;
		if (reportInfo != null)
			this.reportInfo.setAppId(appId);
	}

	public PlayerReportInfo getReportInfo() {
		return reportInfo;
	}

	public void setOnLiveInfoListener(OnLiveInfoListener listener) {
		this.mOnLiveInfoListener = listener;
	}

	/** version **/
	public void setVer(String ver) {
		this.ver = ver;
	}

	public String getVer() {
		return this.ver;
	}

	public void setCmdHeader(Object header) {
		mCmdHeader = header;
	}

	public LiveInfo getLiveInfo() {
		return this.liveInfo;
	}

	public void setLiveInfo(LiveInfo liveInfo) {
		this.liveInfo = liveInfo;
	}

	public String getSourceResponse() {
		return this.mSourceResponse;
	}

	public void setSourceResponse(String sourceResponse) {
		this.mSourceResponse = sourceResponse;
	}

	public int[] getVideoSize() {
		return videoSize;
	}

	public void setVideoSize(int[] videoSize) {
		this.videoSize = videoSize;
	}

	/**
	 * Returns 1 when the player was created and 0 when an exception was caught. In the failure
	 * case the error goes to mPlayerListener with code 730 or to the error log, rather than being
	 * thrown.
	 */
	public int build(Context context, Type type) {
		int mState = 1;
		try {
			buildManagerTimeBegin = System.currentTimeMillis();
			mContext = context;
			// A fresh report per build, constructed from the context so that device fields such as
			// os, nt and imei can be read in the finally block below.
			reportInfo = new PlayerReportInfo(mContext);

			Date date = new Date();
			// The name is LePlayLog_ followed by year, month, day, hour, minute and second of the
			// build time and then System.nanoTime(), so two builds within the same second still
			// get separate files.
			logName = "LePlayLog_" + DateUtils.getYear(date) + "_" + DateUtils.getMonth(date) + "_"
					+ DateUtils.getDay(date) + "_" + DateUtils.getHour(date) + "_" + DateUtils.getMinute(date) + "_"
					+ DateUtils.getSecond(date) + "_" + System.nanoTime();
			if (reportInfo != null && appId != 0) {
				reportInfo.setAppId(appId);
			}
			// Releases the old inner player directly, not through this.releasePlayer, so
			// rebuilding sends no report and leaves isReleased to be cleared just below.
			if (control != null) {
				DebugLog.log("LePlayer", "build:control not null,do releasePlayer");
				control.releasePlayer(true);
			}
			control = LeVideoViewBuilder.getInstants().build(context, type);
			isReleased = false;
			// setLogLevel only forwards to control, so it has to come after control is created
			// here.
			if (Constants.IS_DEV && Constants.IS_DEBUG) {
				setLogLevel(1);
			} else {
				setLogLevel(8);
			}

		} catch (Exception e) {
			// 730 is the code this class uses for every caught exception on the build and play
			// paths.
			reportInfo.setErrorCode(String.valueOf(730));
			if (mPlayerListener != null) {
				mPlayerListener.callBack("build error:errorMsg:" + e.getMessage(), 730);
			} else {
				DebugLog.logErr("LePlayer", "build error:errorMsg:" + e.getMessage() + "errorCode:730");
			}
			mState = 0;
			writeLogByKey("playLog", "build error:errorMsg:" + e.getMessage() + "errCode=730", true);
		} finally {
			// Runs whether or not the build succeeded. It writes a logType 2 device record taken
			// from reportInfo to the session log, then a playLog entry with an empty value.
			Map<String, String> playerLogMap = new HashMap<String, String>();
			playerLogMap.put("logType", "2");
			playerLogMap.put("ver", reportInfo.getVer());
			playerLogMap.put("device", reportInfo.getDevice());
			playerLogMap.put("os", reportInfo.getOs());
			playerLogMap.put("nt", reportInfo.getNt());
			playerLogMap.put("imei", reportInfo.getImei());
			playerLogMap.put("plat", reportInfo.getPlat());
			playerLogMap.put("cip", reportInfo.getCip());
			playerLogMap.put("userId", reportInfo.getUserId());
			writeLogByMap(playerLogMap, false);
			writeLogByKey("playLog", "", false);
		}
		return mState;
	}

	/**
	 * Set by setOnErrorListener even when control is null. Validation failures, request errors and
	 * caught exceptions all report through it with their own codes (700 to 730), and fall back to
	 * logging when it is null.
	 */
	OnErrorListener mPlayerListener;

	/**
	 * 播放视频地址
	 * 
	 * @param videoPath
	 *            视频地址
	 */
	final void playVideoByUrl(String videoPath) {
		try {
			DebugLog.log("LePlayer", "videoPath=" + videoPath);
			// When a resolved URL was stored, the report keeps the pre-CDE or pre-httpdns URL.
			// Otherwise, or when the timers are idle, the timers start now, so the periodTime
			// measured below is close to 0.
			if (reportPlayUrl != null) {
				reportInfo.setVideoUrl(reportPlayUrl);
				if (requestPlayUrlTimeBegin == -1) {
					requestPlayUrlTimeBegin = System.currentTimeMillis();
					requestPlayUrlTimeEnd = requestPlayUrlTimeBegin;
				}
			} else {
				requestPlayUrlTimeBegin = System.currentTimeMillis();
				requestPlayUrlTimeEnd = requestPlayUrlTimeBegin;
				reportInfo.setVideoUrl(videoPath);
			}

			// A preloaded URL was not fetched in this session, so getPlayUrlTime is forced to "0"
			// in both logs and in the report.
			if (isPreload) {
				writeLogByKey("getPlayUrlTime", "0", false);
				DebugLog.log("LePlayer", "--->getPlayUrlTime2=" + reportInfo.getPlayUrlTime());
				writeSharedLogByKey("getPlayUrlTime", "0", false);
				reportInfo.setPlayUrlTime("0");
				writePlayerLife("isPreload=true", false);
			} else {
				writePlayerLife("isPreload=false", false);
			}
			writePlayerLife("Create Player", false);
			// periodTime is the time from the last handoff to now. For example, if liveStart reset
			// the marker at 1000 and this line runs at 1012, "12" is logged.
			String time = String.valueOf(System.currentTimeMillis() - requestPlayUrlTimeEnd);
			DebugLog.log("LePlayer", "--->periodTime=" + time);
			reportInfo.setPeriodTime(time);
			writeLogByKey("periodTime", time, false);
			// Resetting here makes the prepared, first-frame and first-picture intervals measure
			// from the moment the player is created, not from the URL request.
			resetPlayUrlTimeEnd();
			DebugLog.log("LePlayer", "--->videoPath=" + videoPath);
			// playVideoById checks this field and replays it without a new programDetail request;
			// releasePlayer does not clear it.
			realPlayUrl = videoPath;
			Bundle bd = new Bundle();
			bd.putString("playUrl", videoPath);
			control.playVideo(bd);
			Map<String, String> playerLogMap = new HashMap<String, String>();
			playerLogMap.put("reporttype", String.valueOf(1));
			playerLogMap.put("bitrate", reportInfo.getBitrate());
			playerLogMap.put("streamId", reportInfo.getStreamId());
			playerLogMap.put("playerVersion", getPlayerVersion());
			playerLogMap.put("videoSource", String.valueOf(reportInfo.getSourceType()));
			playerLogMap.put("videourl", videoPath);
			// Only control.playVideo and the log setup lie between the reset above and this point,
			// so this value measures player initialisation.
			playerLogMap.put("playerInitTime",
					String.valueOf(System.currentTimeMillis() - requestPlayUrlTimeEnd));
			reportInfo.setReportType(String.valueOf(1));
			writeLogByMap(playerLogMap, false);
			// prepare comes after the URL is set. Listeners registered on control beforehand
			// receive its prepared and error events.
			control.prepare();
		} catch (Exception e) {
			reportInfo.setErrorCode(String.valueOf(730));
			if (mPlayerListener != null) {
				mPlayerListener.callBack("errorMsg:" + e.getMessage(), 730);
			} else {
				DebugLog.logErr("LePlayer",
						"errorMsg:" + e.getMessage() + "errorCode:730");
			}
			writeLogByKey("playLog", "setVideoPath:errorMsg:" + e.getMessage() + "errCode=730", true);
		}
	}

	/**
	 * A null URL replays realPlayUrl without CDE conversion. A non-null URL is kept in
	 * reportPlayUrl before conversion and marks isUseCDE, so that later pause, suspend, resume and
	 * release calls reach the CDE session.
	 */
	private void playVideoByCdeUrl(String videoPath) {
		if (control == null) {
			return;
		}
		if (videoPath != null) {
			isUseCDE = true;
			reportPlayUrl = videoPath;

			writePlayerLife("Use cde begin", false);

			// The player opens the converted URL, while the report keeps the original one stored
			// above.
			videoPath = CdeUtils.cdeUrl(videoPath);

			writePlayerLife("Use cde end", false);

			DebugLog.log("LePlayer", "videoPath is not null,prepare to run playVideoByUrl");
			playVideoByUrl(videoPath);
		} else {
			DebugLog.log("LePlayer", "videoPath is null,prepare to run playVideoByUrl");
			playVideoByUrl(realPlayUrl);
		}

	}

	@Override
	public long getLastSeekWhenDestoryed() {
		return control != null ? control.getLastSeekWhenDestoryed() : 0;
	}

	@Override
	public boolean isPaused() {
		return control != null ? control.isPaused() : false;
	}

	@Override
	public boolean isInPlaybackState() {
		return control != null ? control.isInPlaybackState() : false;
	}

	/**
	 * Like the other listener setters below, this wraps the caller's listener so a log entry is
	 * written before forwarding. With control null the listener is dropped, and a new build
	 * creates a new control, so listeners must be registered after each build.
	 */
	@Override
	public void setOnPreparedListener(final com.ixdeto.sdk.player.Interface.LeVideoView.OnPreparedListener listener) {
		if (control == null) {
			return;
		}
		control.setOnPreparedListener(new com.ixdeto.sdk.player.Interface.LeVideoView.OnPreparedListener() {

			@Override
			public void callBack() {
				// Cleared on prepared and set by the error wrapper, so isPreloadFailed reflects
				// the most recent of the two events.
				preloadFailed = false;
				writePlayerLife("Prepared", false);
				// playTime is measured from the reset in playVideoByUrl. For example, a handoff at
				// 2000 and prepared at 2600 log "600" to both the session and shared files.
				String time = String.valueOf(System.currentTimeMillis() - requestPlayUrlTimeEnd);

				writeLogByKey("playTime", time, false);
				writeSharedLogByKey("playTime", time, false);
				if (listener != null) {
					listener.callBack();
				}
			}
		});
	}

	@Override
	public void setOnCompletionListener(final com.ixdeto.sdk.player.Interface.LeVideoView.OnCompletionListener listener) {
		if (control == null) {
			return;
		}
		control.setOnCompletionListener(new com.ixdeto.sdk.player.Interface.LeVideoView.OnCompletionListener() {

			@Override
			public void callBack() {
				writePlayerLife("Completion", false);
				if (listener != null) {
					listener.callBack();
				}
			}
		});
	}

	/**
	 * 写日志
	 * 
	 * @param map
	 * @param isCover
	 *            是否覆盖log文件里面的现有的属性
	 */
	public void writeLogByMap(Map<String, String> map, boolean isCover) {
		// Writes to this session's log file. Null or empty maps are ignored, and unlike the writeShared
		// variants this is not gated by canWriteLog.
		if (map != null && map.size() > 0) {
			HomeJsonFileUtil.getInstance().writeAsync(mContext, logName, map, isCover, false);
		}
	}

	/**
	 * Writes to the fixed file "LePlayLog", which is shared across sessions, instead of logName,
	 * and only while canWriteLog is true.
	 */
	public void writeSharedLogByMap(Map<String, String> map, boolean isCover) {
		if (canWriteLog && map != null && map.size() > 0) {
			HomeJsonFileUtil.getInstance().writeAsync(mContext, "LePlayLog", map, isCover, true);
		}
	}

	/**
	 * 写日志
	 * 
	 * @param key
	 * @param errCode
	 * @param isCover
	 *            是否覆盖log文件里面的现有的属性
	 */
	public void writeLogByKey(String key, String errCode, boolean isCover) {
		// Calls with an empty key are dropped. The second argument is the value stored under the
		// key, whatever its name says.
		if (!TextUtils.isEmpty(key)) {
			HomeJsonFileUtil.getInstance().writeAsync(mContext, logName, key, errCode, isCover, false);
		}
	}

	public void writeSharedLogByKey(String key, String errCode, boolean isCover) {
		if (canWriteLog && !TextUtils.isEmpty(key)) {
			HomeJsonFileUtil.getInstance().writeAsync(mContext, "LePlayLog", key, errCode, isCover,
					true);
		}
	}

	/** 记录播放器的生命周期 **/
	public void writePlayerLife(String log, boolean isCover) {
		try {
			if (isCover) {
				DebugLog.log("LePlayer", "clear playerLife in LePlayLog.log");
				HomeJsonFileUtil.getInstance().writeAsync(mContext, logName, "playerLife",
						"", false, false);
			} else {
				Map<String, String> map = new HashMap<String, String>();
				map.put("playerLife",
						DateUtils.DateToString(new Date(), DateStyle.YYYY_MM_DD_HH_MM_SS) + ":" + log);
				HomeJsonFileUtil.getInstance().writeAsync(mContext, logName, map, true, false);
			}
		} catch (Exception e) {
			DebugLog.logErr("LePlayer", "write log error,key:" + e.getMessage() + "errCode=playLog");
			writeLogByKey("playLog", "msg:" + log + "writePlayerLife error:" + e.getMessage() + "errCode=playLog", true);
		}
	}

	@Override
	public void setOnErrorListener(final OnErrorListener listener) {
		// 保存监听，供其他出错路径回调
		mPlayerListener = listener;
		// Because the listener was stored above this check, validation and request errors can
		// still reach it even when no player exists yet.
		if (control == null) {
			return;
		}
		control.setOnErrorListener(new OnErrorListener() {

			@Override
			public void callBack(String msg, int errCode) {
				try {
					// After release, player errors are dropped entirely: nothing is logged and the
					// app listener is not called.
					if (isReleased) {
						return;
					}
					// These two flags feed isPreloadFailed and the playEndState that releasePlayer
					// logs (0 after an error).
					preloadFailed = true;
					reportInfo.setErrorCode(String.valueOf(errCode));
					writePlayerLife("Error:errMsg=" + msg + ",errCode=" + errCode, false);
					// 播放中打点
					writeLogByKey("reporttype", String.valueOf(2), false);
					reportInfo.setReportType(String.valueOf(2));
					writeLogByKey("playLog", msg + "errCode:" + errCode + ",", true);
				} catch (Exception e) {
					DebugLog.logErr("LePlayer", "write log error,key:playLog");
					writeLogByKey("playLog", "errMsg:" + msg + ",write log error:" + e.getMessage()
							+ "errCode:playLog", true);
				}
				
				// Placed outside the try so that playEndNormal and the app callback are still
				// reached when logging throws.
				playEndNormal = false;
				if (listener != null) {
					listener.callBack(msg, errCode);
				}
			}
		});
	}

	@Override
	public void setOnSeekCompleteListener(final com.ixdeto.sdk.player.Interface.LeVideoView.OnSeekCompleteListener listener) {
		if (control == null) {
			return;
		}
		control.setOnSeekCompleteListener(new com.ixdeto.sdk.player.Interface.LeVideoView.OnSeekCompleteListener() {

			@Override
			public void callBack() {
				if (isReleased) {
					return;
				}
				writePlayerLife("SeekComplete", false);
				if (listener != null) {
					listener.callBack();
				}
			}
		});
	}

	@Override
	public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
		if (control == null) {
			return;
		}
		control.setOnVideoSizeChangedListener(new OnVideoSizeChangedListener() {

			@Override
			public void callBack(int[] videoSize) {
				if (isReleased) {
					return;
				}
				writePlayerLife("VideoSizeChanged", false);
				if (listener != null) {
					listener.callBack(videoSize);
				}
			}
		});
	}

	@Override
	public void setOnFirstPicListener(final OnFirstPicListener listener) {
		if (control == null) {
			return;
		}
		control.setOnFirstPicListener(new OnFirstPicListener() {

			@Override
			public void callBack() {
				// Computes two intervals. For example, build at 0, handoff at 800 and first
				// picture at 1500 give totalPlayTime "1500" (from buildManagerTimeBegin) and
				// showFirstFrame "700" (from requestPlayUrlTimeEnd), written to both logs with
				// reporttype 0.
				try {
					if (isReleased) {
						return;
					}
					// Stores the inner player's own log text, from getLog, under playEndLog.
					writeLogByKey("playEndLog", getLog(), false);
					if (isPreload) {
						writeLogByKey("getPlayUrlTime", "0", false);
						DebugLog.log("LePlayer", "--->getPlayUrlTime3=" + reportInfo.getPlayUrlTime());
						writeSharedLogByKey("getPlayUrlTime", "0", false);
						reportInfo.setPlayUrlTime("0");
					}
					writePlayerLife("FirstPic", false);
					Map<String, String> map = new HashMap<String, String>();
					map.put("reporttype", String.valueOf(0));
					long currentTime = System.currentTimeMillis();
					map.put("totalPlayTime", String.valueOf(currentTime - buildManagerTimeBegin));
					reportInfo.setTotalPlayTime(String.valueOf(currentTime - buildManagerTimeBegin));
					map.put("showFirstFrame", String.valueOf(currentTime - requestPlayUrlTimeEnd));
					reportInfo.setPlayTime(String.valueOf(currentTime - requestPlayUrlTimeEnd));
					DebugLog.log("LePlayer",
							"PlayerLife --->showFirstPicTime=" + String.valueOf(currentTime - requestPlayUrlTimeEnd));

					reportInfo.setReportType(String.valueOf(0));
					writeLogByMap(map, false);
					writeSharedLogByMap(map, false);
				} catch (Exception e) {
					DebugLog.logErr("LePlayer", "write log error,key:showFirstFrame");
				}

				// Outside the try, so a logging failure does not stop the app callback.
				if (listener != null) {
					listener.callBack();
				}
			}
		});
	}

	@Override
	public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
		if (control == null) {
			return;
		}
		control.setOnBufferingUpdateListener(new OnBufferingUpdateListener() {

			@Override
			public void callBack(int percent) {
				if (isReleased) {
					return;
				}
				writePlayerLife("BufferingUpdate", false);
				if (listener != null) {
					listener.callBack(percent);
				}
			}
		});
	}

	@Override
	public void setOnBufferingStartListener(final OnBufferingStartListener listener) {
		if (control == null) {
			return;
		}
		control.setOnBufferingStartListener(new OnBufferingStartListener() {

			@Override
			public void callBack() {
				if (isReleased) {
					return;
				}
				writePlayerLife("BufferingStart", false);
				if (listener != null) {
					listener.callBack();
				}

			}
		});
	}

	@Override
	public void setOnBufferingEndListener(final OnBufferingEndListener listener) {
		if (control == null) {
			return;
		}
		control.setOnBufferingEndListener(new OnBufferingEndListener() {

			@Override
			public void callBack() {
				if (isReleased) {
					return;
				}
				writePlayerLife("BufferingEnd", false);
				if (listener != null) {
					listener.callBack();
				}
			}
		});
	}

	@Override
	public void setOnBlockListener(final OnBlockListener listener) {
		if (control == null) {
			return;
		}
		control.setOnBlockListener(new OnBlockListener() {

			@Override
			public void onBlock() {
				if (isReleased) {
					return;
				}
				writePlayerLife("Block", false);
				if (listener != null) {
					listener.onBlock();
				}
			}
		});
	}

	@Override
	public void setEncodeType(EncodeType type) {
		if (control == null) {
			return;
		}
		control.setEncodeType(type);
	}

	@Override
	public void setCloudType(CloudType type) {
		if (control == null) {
			return;
		}
		control.setCloudType(type);
	}

	/**
	 * Runs in this order: a one-time report upload, the playEndState log entry, a reset of the
	 * timers, a CDE stop, and the inner player release. isReleased is set in finally even when a
	 * step throws.
	 */
	@Override
	public void releasePlayer(boolean isResetUrl) {
		try {
			// The upload happens only when a play attempt started since the last release, a report
			// exists, it was not yet sent for this playVideo, and a version is set. For example, a
			// second release right after the first finds requestPlayUrlTimeBegin already -1 and
			// sends nothing.
			if (requestPlayUrlTimeBegin != -1 && reportInfo != null && !isReport
					&& !TextUtils.isEmpty(reportInfo.getVer())) {
				isReport = true;

				if (control != null) {
					// playDuration is the player position at the moment of release.
					long duration = control.getPosition();
					reportInfo.setPlayDuration(String.valueOf(duration));
				}
				DebugLog.log("LePlayer", "AppVersion=" + reportInfo.getVer());
				requestHelper.reportUGCPlayerLog(mContext, reportInfo);
			}
			
			// Logs 1 unless the error wrapper cleared playEndNormal, in which case it logs 0. The
			// value is reset to true just after.
			if (control != null) {
				if (!playEndNormal) {// 播放过程中／播放结束后 出错，导致释放播放器
					writeLogByKey("playEndState", String.valueOf(0), false);
				} else {// 正常播放完，自动关闭播放器
					writeLogByKey("playEndState", String.valueOf(1),
							false);
				}
			}
			// With the clocks back at -1, a later release without a new play attempt skips the
			// upload.
			playEndNormal = true;
			requestPlayUrlTimeBegin = -1;
			requestPlayUrlTimeEnd = -1;
			buildManagerTimeBegin = -1;

			// The CDE session is stopped through the shell URL derived from reportPlayUrl, the URL
			// before conversion.
			if (isUseCDE) {
				String shellUrl = CdeUtils.getInstance().getLinkShellUrl(reportPlayUrl);
				CdeUtils.getInstance().stopPlay(shellUrl);
				DebugLog.log("LePlayer", "cde:stopPlay");
			}
			// The !isReleased check keeps a second release from calling into the player twice.
			// build clears isReleased, so a control created by a later build is released as well.
			if (control != null && !isReleased) {
				writePlayerLife("Release Player", false);
				DebugLog.log("LePlayer", "isResetUrl=" + isResetUrl);
				control.releasePlayer(isResetUrl);
				// Clearing control turns the forwarding methods into no-ops until the next build.
				control = null;
			}

		} catch (Exception e) {
			DebugLog.logErr("LePlayer", "releasePlayer errMsg=" + e.getMessage());
		} finally {
			isReleased = true;
		}
	}

	@Override
	public long getCacheDuration() {
		return control != null ? control.getCacheDuration() : 0;
	}

	@Override
	public long getPosition() {
		return control != null ? control.getPosition() : 0;
	}

	@Override
	public int getDuration() {
		return control != null ? control.getDuration() : 0;
	}

	@Override
	public long getFps() {
		return control != null ? control.getFps() : 0;
	}

	@Override
	public long getSpeed() {
		return control != null ? control.getSpeed() : 0;
	}

	/**
	 * When CDE was used, the CDE session is also paused, so playback and CDE stay in step.
	 */
	@Override
	public void pause() {
		if (control != null) {
			control.pause();
			if (isUseCDE) {
				String shellUrl = CdeUtils.getInstance().getLinkShellUrl(reportPlayUrl);
				CdeUtils.getInstance().pausePlay(shellUrl);
				DebugLog.log("LePlayer", "cde:pausePlay");
			}
		}
	}

	@Override
	public void seekTo(long pos, int duration) {
		if (control != null) {
			control.seekTo(pos, duration);
		}
	}

	@Override
	public void start() {
		if (control != null) {
			control.start();
		}
	}

	@Override
	public boolean isCanSeek() {
		return control != null ? control.isCanSeek() : false;
	}

	@Override
	public int getStatus() {
		return control != null ? control.getStatus() : 0;
	}

	@Override
	public void setVolume(float gainValue) {
		if (control != null) {
			control.setVolume(gainValue);
		}
	}

	/**
	 * Clears isReport so this attempt can be reported, then validates the Bundle. A missing or
	 * mistyped playMode gives 707 and a missing or mistyped required parameter gives 708; in each
	 * failure case it returns before the player is touched.
	 */
	@Override
	public void playVideo(Bundle bd) {
		isReport = false;
		Object playModeObj = bd.get("playMode");
		if (null == playModeObj || !(playModeObj instanceof PlayMode)) {
			if (mPlayerListener != null) {
				mPlayerListener.callBack("the param of playMode is null or not belong to enum PlayMode",
						707);
			} else {
				DebugLog.log("LePlayer", "the param of playMode is null or not belong to enum PlayMode");
			}
			writeLogByKey("playLog",
					"the param of playMode is null or not belong to enum PlayMode,errCode=707", true);
			return;
		}
		PlayMode playMode = (PlayMode) playModeObj;
		switch (playMode) {
		case PLAY_PROGRAMID:// 节目id
			Object programIdObj = bd.get("programId");
			if (null == programIdObj || !(programIdObj instanceof String)) {
				if (mPlayerListener != null) {
					mPlayerListener.callBack("the param of programId is null or not belong to String",
							708);
				} else {
					DebugLog.log("LePlayer", "the param of programId is null or not belong to String");
				}
				writeLogByKey("playLog",
						"the param of programId is null or not belong to String708", true);
				return;
			}
			// A null streamId makes the response handler use the default stream instead of a
			// specific one.
			playVideoById((String) programIdObj, null);
			break;
		case PLAY_STREAMID:// 节目id + 指定流id
			Object programObj = bd.get("programId");
			Object streamObj = bd.get("streamId");
			if (null == programObj || !(programObj instanceof String) || null == streamObj
					|| !(streamObj instanceof String)) {
				if (mPlayerListener != null) {
					mPlayerListener.callBack("the param of programId/streamId is null or not belong to String",
							708);
				} else {
					DebugLog.log("LePlayer", "the param of programId/streamId is null or not belong to String");
				}
				writeLogByKey("playLog",
						"the param of programId is null or not belong to String708", true);
				return;
			}
			playVideoById((String) programObj, (String) streamObj);
			break;
		case PLAY_URL_USE_CDE:// 需要CDE加速播放 [playUrl]
			Object videoPathObjUseCde = bd.get("playUrl");
			if (null == videoPathObjUseCde || !(videoPathObjUseCde instanceof String)) {
				if (mPlayerListener != null) {
					mPlayerListener.callBack("the param of url useing cde is null or not belong to String",
							708);
				} else {
					DebugLog.log("LePlayer", "the param of url useing cde is null or not belong to String");
				}
				writeLogByKey("playLog",
						"the param of url is null or not belong to String708", true);
				return;
			}
			playVideoByCdeUrl((String) videoPathObjUseCde);
			break;
		case PLAY_URL_NO_CDE:// 不需要CDE加速播放
			Object videoPathObjNoCde = bd.get("playUrl");
			if (null == videoPathObjNoCde || !(videoPathObjNoCde instanceof String)) {
				if (mPlayerListener != null) {
					mPlayerListener.callBack("the param of url is null or not belong to String",
							708);
				} else {
					DebugLog.log("LePlayer", "the param of url is null or not belong to String");
				}
				writeLogByKey("playLog",
						"the param of url is null or not belong to String708", true);
				return;
			}
			String videoPath = (String) videoPathObjNoCde;
			DebugLog.log("LePlayer", "no cde,prepare to run playVideoByUrl,urlObj=" + videoPathObjNoCde);
			// No CDE and no request: the URL goes straight to the player, and reportPlayUrl keeps
			// whatever value it already had.
			playVideoByUrl(videoPath);
			break;
		default:
			break;
		}
	}

	/**
	 * 根据节目id(可指定流id)获取播放地址并播放
	 * 
	 * @param programId
	 * @param streamId
	 */
	private void playVideoById(String programId, final String streamId) {
		DebugLog.log("LePlayer", "playVideoById:--->realPlayUrl=" + realPlayUrl);
		DebugLog.log("LePlayer", "playVideoById:--->request cmdHeader=" + new Gson().toJson(mCmdHeader));
		// realPlayUrl第一次为空，第二次进播时已经有播放地址了
		if (realPlayUrl != null) {
			DebugLog.log("LePlayer", "realPlayUrl=" + realPlayUrl);
			playVideoByUrl(realPlayUrl);
		} else {
			// 第一次播放时请求programDetail获取播放地址
			reportInfo.setProgramId(programId);
			writeLogByKey("programId", programId, false);
			writePlayerLife("Request programDetail begin", false);
			// Start of the URL request. It also makes releasePlayer eligible to upload a report.
			requestPlayUrlTimeBegin = System.currentTimeMillis();
			DebugLog.log("LePlayer", "--->programId=" + programId);
			requestHelper.requestLiveInfo(programId, mCmdHeader, new InternalRequestCallback() {

				@Override
				public void onRequestSuccess(Object data, String response) {
					// A response that arrives after release is only logged and is otherwise
					// ignored.
					if (isReleased) {
						writePlayerLife("Response from programDetail,but player has been released", false);
						return;
					}
					writePlayerLife("Response from programDetail", false);
					mSourceResponse = response;
					// A null result, or data of another type, is reported as code 700 in the else
					// branch at the end.
					if (data != null && data instanceof LiveInfo) {
						liveInfo = (LiveInfo) data;
						int sourceType = liveInfo.getSourceType();
						reportInfo.setSourceType(String.valueOf(sourceType));
						// sourceType 0 stops here with 703, before the live-info listener is
						// called.
						if (sourceType == 0) {
							if (mPlayerListener != null) {
								mPlayerListener.callBack("sourceType is zero", 703);
							} else {
								reportInfo.setErrorCode(String.valueOf(703));
								DebugLog.logErr("LePlayer", "No setting OnErrorListener,sourceType is zero");
							}
							writeLogByKey("playLog",
									"sourceType is zeroerrCode=703", true);
							return;
						}
						DebugLog.log("LePlayer", "--->sourceType=" + sourceType);
						reportInfo.setLivingStatus(String.valueOf(liveInfo.getUgcStatus()));
						// ugcStatus 0 stops with 712 and -2 stops with 713; any other status
						// continues to playback.
						if (liveInfo.getUgcStatus() == 0) {
							if (mPlayerListener != null) {
								mPlayerListener.callBack("video offline,ugcStatus=0", 712);
							} else {
								reportInfo.setErrorCode(String.valueOf(712));
								DebugLog.logErr("LePlayer", "No setting OnErrorListener,video offline,ugcStatus=0");
							}
							writeLogByKey("playLog",
									"video offline,ugcStatus=0,errCode=712", true);
							return;
						} else if (liveInfo.getUgcStatus() == -2) {
							if (mPlayerListener != null) {
								mPlayerListener.callBack("video live failed,ugcStatus=-2", 713);
							} else {
								reportInfo.setErrorCode(String.valueOf(713));
								DebugLog.logErr("LePlayer",
										"No setting OnErrorListener,video live failed,ugcStatus=-2");
							}
							writeLogByKey("playLog", "video live failed,ugcStatus=-2errCode=713", true);
							return;
						}

						ActivityInfo activityInfo = liveInfo.getActivityInfo();
						// enableLeHttpDns表示是否开启httpdns服务
						if (activityInfo != null) {
							reportInfo.setIsHttpdns(activityInfo.getEnableLeHttpDns());
							DebugLog.log("LePlayer", "enableLeHttpDns=" + activityInfo.getEnableLeHttpDns());
						}
						// Must run before playback starts so that control gets the cloud type
						// before playVideo and prepare.
						if (sourceType == 1) {
							cloudType = CloudType.LETV_CLOUD;
						} else if (sourceType == 3) {
							cloudType = CloudType.TENCENT_CLOUD;
						} else {
							cloudType = CloudType.LETV_CLOUD;
						}
						setCloudType(cloudType);
						// Types 1 to 3 are live streams (played directly or via httpdns), 4 to 6
						// go through CDE, and 7 plays the stream URL without CDE. Any other type
						// starts nothing and reports no error, but still reaches
						// mOnLiveInfoListener below.
						switch (sourceType) {
						case 1:// 直播
						case 2:
						case 3:
							try {
								// getPlayUrlTime is the request round trip. For example, a request
								// started at 1000 and handled at 1250 gives "250".
								resetPlayUrlTimeEnd();
								String getPlayUrlTime = String
										.valueOf(requestPlayUrlTimeEnd - requestPlayUrlTimeBegin);
								DebugLog.log("LePlayer",
										"--->getPlayUrlTime1=" + (requestPlayUrlTimeEnd - requestPlayUrlTimeBegin));
								writeLogByKey("getPlayUrlTime", getPlayUrlTime, false);
								writeSharedLogByKey("getPlayUrlTime", getPlayUrlTime, false);
								reportInfo.setPlayUrlTime(getPlayUrlTime);

								Streams stream = null;
								if (streamId != null) {// 根据streamId进行播放
									stream = liveInfo.getStreamByActivityInfo(streamId);
								} else {// 默认
									stream = liveInfo.getStreamByActivityInfo();
								}
								if (stream != null) {
									reportInfo.setBitrate(String.valueOf(stream.getCodeRate()));
									// httpdns is used only when enableLeHttpDns is 1. Otherwise,
									// or without activity info, the stream plays at once.
									if (activityInfo != null && activityInfo.getEnableLeHttpDns() == 1) {
										requestIp(stream);
									} else {
										liveStart(stream);
									}
									// Live paths do not use CDE, so cdeTime is logged as "0".
									String cdeTime = "0";
									DebugLog.log("LePlayer", "--->cdeTime=" + cdeTime);
									writeLogByKey("cdeTime", cdeTime, false);
								} else {
									// No matching stream gives 704. If streamId does not match,
									// playback does not fall back to the default stream.
									reportInfo.setErrorCode(String.valueOf(704));
									if (mPlayerListener != null) {
										mPlayerListener.callBack("stream is null,sourceType=" + sourceType,
												704);
									} else {
										DebugLog.log("LePlayer",
												"No setting OnErrorListener,stream is null,sourceType=" + sourceType);
									}
									writeLogByKey("playLog", "stream is null,sourceType=" + sourceType
											+ "errCode=704", true);
								}
							} catch (Exception e) {
								reportInfo.setErrorCode(String.valueOf(730));
								if (mPlayerListener != null) {
									mPlayerListener.callBack("sourceType=" + sourceType + ",errMsg=" + e.getMessage(),
											730);
								} else {
									DebugLog.logErr("LePlayer",
											"No setting OnErrorListener,sourceType=" + sourceType + ",errMsg="
													+ e.getMessage());
								}
								writeLogByKey("playLog", "sourceType=" + sourceType + ",errMsg="
										+ e.getMessage() + "errCode=730", true);
							}
							break;
						case 4:// 点播
						case 5:
						case 6:
							try {
								resetPlayUrlTimeEnd();
								String getPlayUrlTime = String
										.valueOf(requestPlayUrlTimeEnd - requestPlayUrlTimeBegin);
								DebugLog.log("LePlayer",
										"--->getPlayUrlTime=" + (requestPlayUrlTimeEnd - requestPlayUrlTimeBegin));
								writeLogByKey("getPlayUrlTime", getPlayUrlTime, false);
								writeSharedLogByKey("getPlayUrlTime", getPlayUrlTime, false);
								reportInfo.setPlayUrlTime(getPlayUrlTime);
								// The on-demand path converts the stream URL through CDE and then
								// times the conversion against the marker just reset.
								videoInfo = liveInfo.getStreamByVideoInfo();
								DebugLog.log("LePlayer", "--->videoInfo=" + String.valueOf(videoInfo));
								if (videoInfo != null) {
									DebugLog.log("LePlayer", "--->playUrl=" + videoInfo.getStreamUrl());
									DebugLog.log("LePlayer", "--->streamId=" + videoInfo.getStreamId());
									writePlayerLife("Use cde begin", false);
									reportInfo.setStreamId(videoInfo.getStreamId());
									reportInfo.setBitrate(String.valueOf(videoInfo.getCodeRate()));
									String playUrl = videoInfo.getStreamUrl();
									reportPlayUrl = videoInfo.getStreamUrl();
									isUseCDE = true;
									DebugLog.log("LePlayer", "--->cde start");
									playUrl = CdeUtils.cdeUrl(playUrl);
									DebugLog.log("LePlayer", "--->cde end");
									// cdeTime is the conversion time. For example, a marker at
									// 1250 and conversion done at 1290 give "40". The marker is
									// reset after this, so periodTime in playVideoByUrl excludes
									// it.
									String cdeTime = String.valueOf(System.currentTimeMillis() - requestPlayUrlTimeEnd);
									DebugLog.log("LePlayer", "--->cdeTime=" + String.valueOf(cdeTime));
									reportInfo.setCdeTime(cdeTime);

									resetPlayUrlTimeEnd();

									writeLogByKey("cdeTime", cdeTime, false);
									writePlayerLife("Use cde end", false);
									DebugLog.log("LePlayer", "use cde end,prepare to run playVideoByUrl");
									playVideoByUrl(playUrl);
								} else {
									reportInfo.setErrorCode(String.valueOf(705));
									if (mPlayerListener != null) {
										mPlayerListener.callBack("videoInfo is null,sourceType=" + sourceType,
												705);
									} else {
										DebugLog.log("LePlayer",
												"No setting OnErrorListener,videoInfo is null,sourceType="
														+ sourceType);
									}
									writeLogByKey("playLog", "videoInfo is null,sourceType="
											+ sourceType + "errCode=705", true);
								}
							} catch (Exception e) {
								reportInfo.setErrorCode(String.valueOf(730));
								if (mPlayerListener != null) {
									mPlayerListener.callBack("sourceType=" + sourceType + ",errMsg=" + e.getMessage(),
											730);
								} else {
									DebugLog.logErr("LePlayer",
											"No setting OnErrorListener,sourceType=" + sourceType + ",errMsg="
													+ e.getMessage());
								}
								writeLogByKey("playLog", "sourceType=" + sourceType + ",errMsg="
										+ e.getMessage() + "errCode=730", true);
							}
							break;
						// Direct play: reportPlayUrl is set before the handoff so the report
						// carries the stream URL, and isUseCDE stays unchanged.
						case 7:// 不经过CDE直接播放
							try {
								resetPlayUrlTimeEnd();
								String getPlayUrlTime = String
										.valueOf(requestPlayUrlTimeEnd - requestPlayUrlTimeBegin);
								DebugLog.log("LePlayer",
										"--->getPlayUrlTime=" + (requestPlayUrlTimeEnd - requestPlayUrlTimeBegin));
								writeLogByKey("getPlayUrlTime", getPlayUrlTime, false);
								writeSharedLogByKey("getPlayUrlTime", getPlayUrlTime, false);
								reportInfo.setPlayUrlTime(getPlayUrlTime);

								VideoInfo streamVideoInfo = liveInfo.getStreamByVideoInfo();
								DebugLog.log("LePlayer", "--->1videoInfo=" + streamVideoInfo);
								if (streamVideoInfo != null) {
									DebugLog.log("LePlayer", "--->streamUrl=" + streamVideoInfo.getStreamUrl());
									DebugLog.log("LePlayer", "--->streamId=" + streamVideoInfo.getStreamId());
									reportInfo.setStreamId(streamVideoInfo.getStreamId());
									reportInfo.setBitrate(String.valueOf(streamVideoInfo.getCodeRate()));
									String videoPath = streamVideoInfo.getStreamUrl();
									reportPlayUrl = streamVideoInfo.getStreamUrl();
									playVideoByUrl(videoPath);
									String cdeTime = "0";
									DebugLog.log("LePlayer", "--->cdeTime=" + cdeTime);
									writeLogByKey("cdeTime", cdeTime, false);
								} else {
									reportInfo.setErrorCode(String.valueOf(705));
									if (mPlayerListener != null) {
										mPlayerListener.callBack("videoInfo is null,sourceType=" + sourceType,
												705);
									} else {
										DebugLog.log("LePlayer",
												"No setting OnErrorListener,videoInfo is null,sourceType="
														+ sourceType);
									}
									writeLogByKey("playLog", "videoInfo is null,sourceType="
											+ sourceType + "errCode=705", true);
								}
							} catch (Exception e) {
								reportInfo.setErrorCode(String.valueOf(730));
								if (mPlayerListener != null) {
									mPlayerListener.callBack("sourceType=" + sourceType + ",errMsg=" + e.getMessage(),
											730);
								} else {
									DebugLog.logErr("LePlayer",
											"No setting OnErrorListener,sourceType=" + sourceType + ",errMsg="
													+ e.getMessage());
								}
								writeLogByKey("playLog", "sourceType=" + sourceType + ",errMsg="
										+ e.getMessage() + "errCode=730", true);
							}
							break;
						}

						// Reached after playback starts and after the 704, 705 and 730 errors, but
						// not after the 703, 712 and 713 early returns.
						if (mOnLiveInfoListener != null) {
							DebugLog.log("LePlayer", "mOnLiveInfoListener callback");
							mOnLiveInfoListener.callback(liveInfo, response);
						} else {
							DebugLog.log("LePlayer", "No setting mOnLiveInfoListener");
						}
					} else {
						reportInfo.setErrorCode(String.valueOf(700));
						if (mPlayerListener != null) {
							mPlayerListener.callBack("liveInfo is null", 700);
						} else {
							DebugLog.log("LePlayer", "No setting OnErrorListener,liveInfo is null");
						}
						writeLogByKey("playLog", "liveInfo is nullerrCode=700", true);
					}
				}

				@Override
				public void onRequestError(String errMessage, int errCode) {
					DebugLog.log("LePlayer", "errMsg:" + errMessage + ",errCode:" + errCode);
					reportInfo.setErrorCode(String.valueOf(errCode));
					if (mPlayerListener != null) {
						if (errMessage == null) {
							errMessage = "Request programDetail error";
						}
						mPlayerListener.callBack(errMessage, errCode);
					} else {
						DebugLog.log("LePlayer", "Request programDetail error,errMsg\uff1d" + errMessage + ",errCode="
								+ errCode);
					}
					writeLogByKey("playLog", "Request programDetail error,errMsg\uff1d" + errMessage + "errCode="
							+ errCode, true);
				}
			});
		}
	}

	/**
	 * Sets the marker that the following interval (periodTime, playTime, showFirstFrame,
	 * loadFirstFrame, cdeTime) is measured from.
	 */
	final void resetPlayUrlTimeEnd() {
		requestPlayUrlTimeEnd = System.currentTimeMillis();
		DebugLog.log("LePlayer", "--->resetPlayUrlTimeEnd=" + requestPlayUrlTimeEnd);
	}
	
	/**
	 * Restarts all three clocks at the same instant, so totalPlayTime and getPlayUrlTime then
	 * measure from this call instead of from build or the request.
	 */
	public void resetTimes() {
		// 请求播放地址起始时间
		requestPlayUrlTimeBegin = System.currentTimeMillis();
		buildManagerTimeBegin = requestPlayUrlTimeBegin;
		resetPlayUrlTimeEnd();
		DebugLog.log("LePlayer", "--->resetTimes:resetPlayUrlTimeEnd=" + requestPlayUrlTimeEnd);
	}

	/**
	 * 播放直播流
	 */
	final void liveStart(Streams stream) {
		resetPlayUrlTimeEnd();
		String playUrl = null;
		if (useFlvUrl == 1) {
			playUrl = stream.getFlvUrl();
			if (TextUtils.isEmpty(playUrl)) {
				playUrl = stream.getStreamUrl();
			}
		} else {
			playUrl = stream.getStreamUrl();
		}
		DebugLog.log("LePlayer", "--->playUrl=" + playUrl);
		DebugLog.log("LePlayer", "--->streamId=" + stream.getStreamId());
		reportPlayUrl = playUrl;
		reportInfo.setStreamId(stream.getStreamId());
		DebugLog.log("LePlayer", "liveStart,prepare to run playVideoByUrl");
		playVideoByUrl(playUrl);
	}

	/**
	 * Any httpdns outcome still leads to playback. A null response or a request error plays the
	 * original stream; a parsed response goes to parseLiveIpInfoResponse. The round trip is logged
	 * as requestIPTime.
	 */
	final void requestIp(final Streams stream) {
		final long requestIpTimeBegin = System.currentTimeMillis();
		DebugLog.log("LePlayer", "Request httpdns begin");
		writePlayerLife("Request httpdns begin", false);
		final GetIpRequest getIpRequest = new GetIpRequest();
		requestHelper.requestLiveIpInfo(mContext, new OnLetvSuccessListener() {

			@Override
			public void onSuccess(Object response) {
				writePlayerLife("Request httpdns end", false);
				String getIpTime = String.valueOf(System.currentTimeMillis() - requestIpTimeBegin);
				reportInfo.setRequestIPTime(getIpTime);
				writeLogByKey("requestIPTime", getIpTime, false);
				if (response == null) {
					DebugLog.log("LePlayer", "requestIp:response is null");
					liveStart(stream);
					writeLogByKey("playLog",
							"the response if requestLiveIpInfo source data is null,use " + stream.getStreamUrl()
									+ " to play",
							true);
				} else {
					LiveIPInfo liveIPInfo = (LiveIPInfo) getIpRequest.parser(response);
					parseLiveIpInfoResponse(liveIPInfo, stream);
				}
			}
		}, new OnLetvErrorListener() {

			@Override
			public void onError(HttpException error) {
				liveStart(stream);
				// The httpdns error code is kept in the report even though playback continues with
				// the original URL.
				reportInfo.setErrorCode(String.valueOf(error.getErrorCode()));
				writeLogByKey("playLog",
						"LetvCallback.OnLetvErrorListener error,errMsg=" + error.getMessage() + ",errCode="
								+ error.getErrorCode() + ",use " + stream.getStreamUrl() + " to play",
						true);
			}
		}, getIpRequest);
	}

	/**
	 * 解析httpdns返回的ip信息，用ip替换播放地址中的域名
	 * 
	 * @param liveIPInfo
	 * @param stream
	 */
	final void parseLiveIpInfoResponse(LiveIPInfo liveIPInfo, Streams stream) {
		try {
			String playUrl;
			if (liveIPInfo == null) {
				DebugLog.log("LePlayer", "ipInfo is null");
				liveStart(stream);
				writeLogByKey("playLog", "ipInfo is null,use " + stream.getStreamUrl() + " to play", true);
			} else if (TextUtils.isEmpty(liveIPInfo.ip)) {
				DebugLog.log("LePlayer", "ipInfo.ip is null");
				liveStart(stream);
				writeLogByKey("playLog", "ipInfo.ip is null,,use " + stream.getStreamUrl() + " to play", true);
			} else {
				playUrl = stream.getStreamUrl();
				Pattern p = Pattern.compile("(?<=//|)((\\w)+\\.)+\\w+");
				Matcher m = p.matcher(playUrl);
				if (m.find()) {
					DebugLog.log("LePlayer", "playUrl source:playUrl=" + playUrl);
					playUrl = playUrl.replace(m.group(), liveIPInfo.ip);
					DebugLog.log("LePlayer", "playUrl change:playUrl=" + playUrl);
				} else {
					DebugLog.log("LePlayer", "there is no matched ip");
				}
				// The stream is changed in place for liveStart. With useFlvUrl 1 and a non-empty
				// flvUrl, liveStart reads flvUrl, so this replacement is not the URL played.
				stream.setStreamUrl(playUrl);
				liveStart(stream);
			}
		} catch (Exception e) {
			reportInfo.setErrorCode(String.valueOf(709));
			if (mPlayerListener != null) {
				mPlayerListener.callBack("regexp ip error,errMsg=" + e.getMessage(), 709);
			} else {
				DebugLog.log("LePlayer", "regexp ip error,errMsg=" + e.getMessage() + ",errCode=709");
			}
			writeLogByKey("playLog", "regexp ip error,errMsg=" + e.getMessage() + "errCode=709", true);
		}
	}

	@Override
	public void setProxHost(String host) {
		if (control != null) {
			control.setProxHost(host);
		}
	}

	@Override
	public void setProxPort(String port) {
		if (control != null) {
			control.setProxPort(port);
		}

	}

	/**
	 * loadFirstFrame is measured from the last marker reset, normally the handoff in
	 * playVideoByUrl.
	 */
	@Override
	public void setOnFirstFrameListener(final OnFirstFrameListener listener) {
		if (control == null) {
			return;
		}
		control.setOnFirstFrameListener(new OnFirstFrameListener() {

			@Override
			public void callBack() {
				try {
					long currentTime = System.currentTimeMillis();
					DebugLog.log("LePlayer",
							"PlayerLife --->loadFirstFrameTime=" + (currentTime - requestPlayUrlTimeEnd));
					writeLogByKey("loadFirstFrame", String.valueOf(currentTime - requestPlayUrlTimeEnd), false);
				} catch (Exception e) {
					DebugLog.logErr("LePlayer", "write log error,key:loadFirstFrame");
					writeLogByKey("playLog", "write log error,key:" + e.getMessage() + "errCode=playLog", true);
				}

				if (listener != null) {
					listener.callBack();
				}
			}
		});
	}

	@Override
	public void setOnNetworkBadListener(final OnNetworkBadListener listener) {
		if (control == null) {
			return;
		}
		control.setOnNetworkBadListener(new OnNetworkBadListener() {

			@Override
			public void callBack() {
				writePlayerLife("BufferingEnd", false);
				if (listener != null) {
					listener.callBack();
				}
			}
		});
	}

	@Override
	public void prepare() {
		if (control != null) {
			control.prepare();
		}
	}

	/**
	 * Returns null before build or after release. playVideoByUrl puts this value into the log map
	 * as playerVersion.
	 */
	@Override
	public String getPlayerVersion() {
		return control != null ? control.getPlayerVersion() : null;
	}

	/**
	 * A missing control or a null surface is logged to playLog instead of being forwarded, and
	 * exceptions thrown by control are caught and logged the same way.
	 */
	@Override
	public void setSurface(Surface surface) {
		try {
			if (control != null && surface != null) {
				control.setSurface(surface);
			} else {
				DebugLog.log("LePlayer", "setSurface error,control=" + control + ",surface=" + surface);
				writeLogByKey("playLog", "setSurface error,control=" + control + ",surface=" + surface, true);
			}
		} catch (Exception e) {
			DebugLog.log("LePlayer",
					"setSurface error,control=" + control + ",surface=" + surface + ",errMsg=" + e.getMessage());
			writeLogByKey("playLog",
					"setSurface error,control=" + control + ",surface=" + surface + ",errMsg=" + e.getMessage(), true);
		}
	}

	@Override
	public void sizeChanged(int width, int height) {
		if (control != null) {
			control.sizeChanged(width, height);
		}
	}

	/**
	 * Suspending stops the CDE session, not just pausing it. resumePlayer below resumes it through
	 * the same shell URL.
	 */
	@Override
	public void suspendPlayer() {
		if (control != null) {
			control.suspendPlayer();
			if (isUseCDE) {
				String shellUrl = CdeUtils.getInstance().getLinkShellUrl(reportPlayUrl);
				CdeUtils.getInstance().stopPlay(shellUrl);
				DebugLog.log("LePlayer", "cde:stopPlay");
			}
		}
	}

	@Override
	public void resumePlayer() {
		if (control != null) {
			control.resumePlayer();
			if (isUseCDE) {
				String shellUrl = CdeUtils.getInstance().getLinkShellUrl(reportPlayUrl);
				CdeUtils.getInstance().resumePlay(shellUrl);
				DebugLog.log("LePlayer", "cde:resumePlay");
			}
		}
	}

	/**
	 * Without a player, a fixed placeholder is returned, and the first-picture wrapper stores that
	 * text as playEndLog.
	 */
	@Override
	public String getLog() {
		return control != null ? control.getLog() : "No Player Log!!!";
	}

	/**
	 * Before build this does nothing; build calls it again once control exists.
	 */
	@Override
	public void setLogLevel(int logLevel) {
		if (control != null) {
			control.setLogLevel(logLevel);
		}
	}
}
