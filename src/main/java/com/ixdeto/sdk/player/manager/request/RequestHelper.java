/*
 * Starts the player's network calls. requestLiveInfo checks its inputs, wraps the program id in a
 * "programDetail" command and runs a LiveInfoRequest, reporting the parsed LiveInfo or a numeric
 * error code to an InternalRequestCallback. reportUGCPlayerLog turns a PlayerReportInfo into query
 * parameters on the log URL and sends it through playLogRequest, which only logs the outcome.
 * requestLiveIpInfo runs a caller-supplied GetIpRequest for the dispatch host and returns what its
 * execute returns.
 */
package com.ixdeto.sdk.player.manager.request;

import android.content.Context;

import com.google.gson.Gson;
import com.ixdeto.sdk.core.common.LetvBaseRequest;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvErrorListener;
import com.ixdeto.sdk.core.common.callback.LetvCallback.OnLetvSuccessListener;
import com.ixdeto.sdk.core.http.exception.HttpException;
import com.ixdeto.sdk.core.util.StringUtil;
import com.ixdeto.sdk.player.manager.Interface.InternalRequestCallback;
import com.ixdeto.sdk.player.manager.bean.LiveInfo;
import com.ixdeto.sdk.player.manager.bean.PlayerReportInfo;
import com.ixdeto.sdk.player.manager.util.Constants;
import com.ixdeto.sdk.player.manager.util.Util;
import com.ixdeto.sdk.player.util.DebugLog;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestHelper {

	/**
	 * Errors reach the callback with code 701 (no header), 702 (no program id), 706 (null
	 * response) or 700 (unparseable response), or with the HTTP error's own code. A null callback
	 * silently drops every outcome.
	 */
	public void requestLiveInfo(String programId, Object  cmdHeader, final InternalRequestCallback callback) {
		DebugLog.log("LePlayer", "--->request cmdHeader=" + new Gson().toJson(cmdHeader));
		DebugLog.log("LePlayer", "--->request programId=" + programId);
		if (null == cmdHeader) {
			if (callback != null) {
				callback.onRequestError("cmdHeader is null", 701);
			}
			return;
		}
		if (null == programId) {
			if (callback != null) {
				callback.onRequestError("liveId no value", 702);
			}
			return;
		}
		long time = System.currentTimeMillis();
		Map<String, String> bodyMap = new HashMap<String, String>();
		bodyMap.put("id", programId + "");
		DebugLog.log("LePlayer", "--->requestLiveInfo begin");
		final LiveInfoRequest request = new LiveInfoRequest();
		// The id map and header are combined into the command data by Util.getCmdData before the
		// POST is executed.
		request.execute(Util.getCmdData(bodyMap, cmdHeader, "programDetail"), null, new OnLetvSuccessListener() {
			@Override
			public void onSuccess(Object object) {
				DebugLog.log("LePlayer", "--->requestLiveInfo success,response=" + object);
				if (object == null) {
					if (callback != null) {
						callback.onRequestError("response of requestLiveInfo is null", 706);
					}
				} else {
					// The success payload is treated as the raw response string. It is parsed with
					// this same request's parser, and both the bean and the original text go to
					// the callback, so a payload that is not a String fails the cast.
					LiveInfo liveInfo = (LiveInfo) request.parser(object);
					if (liveInfo != null) {
						if (callback != null) {
							callback.onRequestSuccess(liveInfo, (String) object);
						}
					} else {
						if (callback != null) {
							callback.onRequestError("liveInfo is null", 700);
						}
					}
				}
			}
		}, new OnLetvErrorListener() {
			@Override
			public void onError(HttpException exception) {
				DebugLog.log("LePlayer",
						"--->requestLiveInfo error:errMsg" + exception.getMessage() + ",errCode=" + exception.getErrorCode());
				DebugLog.logErr("LePlayer", exception.getMessage());
				if (callback != null) {
					callback.onRequestError(exception.getMessage(), exception.getErrorCode());
				}
			}
		});

	}

	/**
	 * The video type sets the stream format and play type: multi-live gives hls/3, live gives
	 * rtmp/0, replay gives hls/1 and replay-live gives hls/2. Any other type sends both as empty
	 * strings.
	 */
	public void reportUGCPlayerLog(Context context, PlayerReportInfo reportInfo) {
		DebugLog.log("LePlayer", "reportUGCPlayerLog begin");
		String videoType = "";
		String playType = "";
		if (reportInfo.getVideoType() == Constants.VideoType.MultLive) {
			videoType = "hls";
			playType = "3";
		} else if (reportInfo.getVideoType() == Constants.VideoType.Live) {
			videoType = "rtmp";
			playType = "0";
		} else if (reportInfo.getVideoType() == Constants.VideoType.Replay) {
			videoType = "hls";
			playType = "1";
		} else if (reportInfo.getVideoType() == Constants.VideoType.ReplayLive) {
			videoType = "hls";
			playType = "2";
		}

		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("logType", reportInfo.getLogType());
		paramsMap.put("ver", reportInfo.getVer());
		paramsMap.put("device", reportInfo.getDevice());
		paramsMap.put("os", reportInfo.getOs());
		paramsMap.put("nt", reportInfo.getNt());
		// The IMEI is sent twice, as deviceid and imei, and the program id is also sent as
		// v_liveid.
		paramsMap.put("deviceid", reportInfo.getImei());
		paramsMap.put("imei", reportInfo.getImei());
		paramsMap.put("plat", reportInfo.getPlat());
		paramsMap.put("cip", reportInfo.getCip());
		paramsMap.put("userId", reportInfo.getUserId());
		paramsMap.put("videotype", videoType);
		paramsMap.put("playType", playType);
		paramsMap.put("programId", reportInfo.getProgramId());
		paramsMap.put("streamId", reportInfo.getStreamId());
		paramsMap.put("bitrate", reportInfo.getBitrate());
		paramsMap.put("v_active_id", reportInfo.getVactiveId());
		paramsMap.put("v_uuid", reportInfo.getVuuid());
		paramsMap.put("v_vuid", reportInfo.getVvuid());
		paramsMap.put("v_liveid", reportInfo.getProgramId());
		paramsMap.put("getPlayUrlTime", reportInfo.getPlayUrlTime());
		paramsMap.put("playTime", reportInfo.getPlayTime());
		paramsMap.put("totalPlayTime", reportInfo.getTotalPlayTime());
		paramsMap.put("reporttype", reportInfo.getReportType());
		// Only the video URL is encoded here, before the map becomes a query string, and it is
		// left out when null.
		if (null != reportInfo.getVideoUrl())
			paramsMap.put("videourl", URLEncoder.encode(reportInfo.getVideoUrl()));
		paramsMap.put("appId", String.valueOf(reportInfo.getAppId()));
		paramsMap.put("sourceType", reportInfo.getSourceType());
		paramsMap.put("isHttpdns", String.valueOf(reportInfo.getIsHttpdns()));
		paramsMap.put("errorCode", reportInfo.getErrorCode());
		paramsMap.put("playDuration", reportInfo.getPlayDuration());
		paramsMap.put("livingStatus", reportInfo.getLivingStatus());

		String url = StringUtil.organizeUrl(Constants.getUgcLogUrl(), paramsMap);
		DebugLog.log("LePlayer", "reportUGCPlayerLog url:" + url);
		// The report is fire-and-forget: success and failure are only logged, and nothing comes
		// back to the caller.
		playLogRequest(context, url, true);
	}

	private void playLogRequest(Context context, String url, boolean isAutoRetry) {
		Map<String, String> paramsMap = new HashMap<String, String>();
		// The finished URL travels under the "url" key, which PlayLogRequest.getUrl reads back as
		// the address to fetch.
		paramsMap.put("url", url);
		PlayLogRequest request = new PlayLogRequest();
		request.execute(paramsMap, new OnLetvSuccessListener() {

			@Override
			public void onSuccess(Object object) {
				DebugLog.log("LePlayer", "reportUGCPlayerLog success");

			}
		}, new OnLetvErrorListener() {

			@Override
			public void onError(HttpException exception) {
				DebugLog.logErr("LePlayer", "reportUGCPlayerLog failed,errMsg=" + exception.getMessage() + ",errCode="
						+ exception.getErrorCode());

			}
		});

	}

	/**
	 * 获取Ip地址
	 */
	public LetvBaseRequest requestLiveIpInfo(Context context, OnLetvSuccessListener onSuccessListener, OnLetvErrorListener onErrorListener,
			GetIpRequest getIpRequest) {
		// The "dn" parameter names the host to resolve, and GetIpRequest.getUrl appends it to its
		// lookup endpoint.
		Map<String, String> param = new HashMap<String, String>();
		param.put("dn", "r.gslb.lecloud.com"); // 调度域名
		return getIpRequest.execute(param, onSuccessListener, onErrorListener);
	}
}
