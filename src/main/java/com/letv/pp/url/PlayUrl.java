/*
 * Builds playback control URLs for the engine on 127.0.0.1. A constructor fixes the port in a
 * three-slot template, Base64-encodes the play URL and assembles the extra query text. Each getter
 * fills the template with its own path, logs the result and keeps it in a field. No request is
 * made here.
 */
package com.letv.pp.url;

import android.text.TextUtils;
import android.util.Base64;

import com.letv.pp.func.LogTool;
import com.letv.pp.service.LeService;

import java.net.URLEncoder;

public class PlayUrl {

	private static final String TAG = "PlayUrl";
	private final String mFormatUrl;
	private final String mServiceHost = "http://127.0.0.1:";
	private String mOther;
	private String mPlayUrl;
	private String mStopUrl;
	private String mPauseUrl;
	private String mResumeUrl;
	private final String mBase64Url;

	private String mStatePlayUrl;

	/**
	 * 播放连接的相关附加参数配置
	 * 
	 * 
	 * @param servicePort
	 *            作为引擎监听的端口号
	 * @param playUrl
	 *            对应资源播放链接
	 * @param taskId
	 *            资源对应唯一taskId(作为相关资源下载的唯一标识)
	 * @param params
	 *            播放参数

	 */
	public PlayUrl(long servicePort, String playUrl, String taskId, String params) {
		// Slots are path, Base64 url and extra query text, e.g. getStop yields
		// /play/stop?enc=base64&url=...&... .
		mFormatUrl = mServiceHost + servicePort + "/%s?enc=base64&url=%s&%s";

		if (TextUtils.isEmpty(playUrl)) {
			mOther = params;
		} else {
			// When the play URL contains m3u8 after its first character, mediatype=m3u8 is added
			// to the extra text.
			params += playUrl.indexOf("m3u8") > 0 ? "&mediatype=m3u8" : "";
			mOther = params;
		}
		if (!TextUtils.isEmpty(taskId)) {
			// The task id is URL-encoded and appended after the params, e.g. "a b" adds
			// &taskid=a+b.
			mOther += ("&taskid=" + URLEncoder.encode(taskId));
		}

		// Concatenating with an empty string makes a null playUrl encode as the text "null"
		// instead of throwing.
		String playUrlExpanded = "" + playUrl;

		mBase64Url = Base64.encodeToString(playUrlExpanded.getBytes(),
				Base64.NO_WRAP);
	}

	/**
	 * Same as the port constructor, with the port taken from the service object.
	 */
	public PlayUrl(LeService letvService, String playUrl, String taskId, String params) {
		mFormatUrl = mServiceHost + letvService.getServicePort()
				+ "/%s?enc=base64&url=%s&%s";

		if (TextUtils.isEmpty(playUrl)) {
			mOther = params;
		} else {
			params += playUrl.indexOf("m3u8") > 0 ? "&mediatype=m3u8" : "";
			mOther = params;
		}
		if (!TextUtils.isEmpty(taskId)) {
			mOther += ("&taskid=" + URLEncoder.encode(taskId));
		}

		String playUrlExpanded = "" + playUrl;

		mBase64Url = Base64.encodeToString(playUrlExpanded.getBytes(),
				Base64.NO_WRAP);
	}

	/* 获取播放链接(附加当前时间戳, 单位秒) */
	public String getPlay() {
		String order = "play";

		// tagtime is the current time in whole seconds, e.g. 1700000000999 ms becomes 1700000000,
		// so each call yields a fresh URL; the other commands leave it out.
		mPlayUrl = String.format(mFormatUrl, order, mBase64Url, mOther
				+ "&tagtime=" + System.currentTimeMillis() / 1000);
		LogTool.d(TAG, "getPlay. paly url(%s)", mPlayUrl);
		return mPlayUrl;
	}

	/* 获取停止播放链接 */
	public String getStop() {
		String order = "play/stop";
		mStopUrl = String.format(mFormatUrl, order, mBase64Url, mOther);
		LogTool.d(TAG, "getStop. stop url(%s)", mStopUrl);
		return mStopUrl;
	}

	/* 获取暂停播放链接 */
	public String getPause() {
		String order = "play/pause";
		mPauseUrl = String.format(mFormatUrl, order, mBase64Url, mOther);
		LogTool.d(TAG, "getPause. pause url(%s)", mPauseUrl);
		return mPauseUrl;
	}

	/* 获取恢复播放链接 */
	public String getResume() {
		String order = "play/resume";
		mResumeUrl = String.format(mFormatUrl, order, mBase64Url, mOther);
		LogTool.d(TAG, "getResume. resume url(%s)", mResumeUrl);
		return mResumeUrl;
	}

	/* 获取播放状态链接 */
	public String getStatePlay() {
		String order = "state/play";
		mStatePlayUrl = String.format(mFormatUrl, order, mBase64Url, mOther);
		LogTool.d(TAG, "getStatePlay. state play url(%s)", mStatePlayUrl);
		return mStatePlayUrl;
	}
}
