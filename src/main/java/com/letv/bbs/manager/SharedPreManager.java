/*
 * Reads JSON beans stored in preferences and manages three judge-info beans (status, video and
 * topic), each under a fixed preference key. Each bean is loaded lazily into a static field that
 * all instances share, and later reads return that cached object. Icons named in a bean are
 * downloaded into the app-private imagefile directory, and getJudgeInfo and getJudgeIcon swap an
 * icon name for its local path once that file exists. Downloading reads the bean from preferences
 * directly rather than from the cache.
 */
package com.letv.bbs.manager;

import android.content.Context;
import android.text.TextUtils;

import com.letv.bbs.bean.CommonJudgeInfoBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.utils.JsonUtils;
import com.letv.bbs.utils.LemeLog;
import com.letv.bbs.utils.PreferencesUtil;

import java.io.File;

/**
 * SharedPreferences操作类：提供本地化存储数据
 * 
 */
public class SharedPreManager {
	private final String TAG = "SharedPreManager";
	/**
	 * Obtained once in the constructor; every read and write goes through it.
	 */
	private PreferencesUtil preferences;

	private Context context;

	// 状态、视频、话题判定数据
	private static CommonJudgeInfoBean statusJudgeInfo = null;
	private static CommonJudgeInfoBean videoJudgeInfo = null;
	private static CommonJudgeInfoBean topicJudgeInfo = null;

	public SharedPreManager(Context context) {
		this.context = context;
		preferences = PreferencesUtil.getInstance(this.context);
	}

	// 状态判定数据是否为空
	public static boolean isStatusInfoNull() {
		// Reports only whether the static cache is loaded; it does not read preferences.
		return  statusJudgeInfo == null;
	}

	// 视频判定数据是否为空
	public static boolean isVideoInfoNull() {
		return videoJudgeInfo == null;
	}

	// 话题判定数据是否为空
	public static boolean isTopicInfoNull() {
		return topicJudgeInfo == null;
	}

	/**
	 * For the judge-info keys, getBean later parses the stored value as a JSON
	 * CommonJudgeInfoBean.
	 */
	public void putString(String key, String value) {
		preferences.putString(key, value);
	}

	// 下载状态判定信息中的图片
	public void downloadStatusJudgeInfo() {
		downloadJudgeInfoImages("status_judge_info");
	}

	// 下载视频判定信息中的图片
	public void downloadVideoJudgeInfo() {
		downloadJudgeInfoImages("video_judge_info");
	}

	// 下载话题判定信息中的图片
	public void downloadTopicJudgeInfo() {
		downloadJudgeInfoImages("topic_judge_info");
	}

	/**
	 * For each entry with a non-empty icon, it skips the entry if imageDir + icon already exists
	 * and otherwise starts a download into that path; a missing key, unparsable JSON or an empty
	 * list starts nothing.
	 */
	public void downloadJudgeInfoImages(String judeInfoImageKey) {
		// 存储文件的路径
		String imageDir = context.getDir("imagefile", Context.MODE_PRIVATE).getPath() + "/";
		// Reads preferences directly, so icon names here are the stored ones and not paths
		// rewritten by getJudgeInfo.
		CommonJudgeInfoBean commonJudgeInfoBean = getBean(judeInfoImageKey, CommonJudgeInfoBean.class);
		if (commonJudgeInfoBean != null && commonJudgeInfoBean.data != null && !commonJudgeInfoBean.data.isEmpty()) {
			for (CommonJudgeInfoBean.CommonJudgeInfo judgeInfo : commonJudgeInfoBean.data) {
				if (!TextUtils.isEmpty(judgeInfo.icon)) {
					File file = new File(imageDir + judgeInfo.icon);
					if (file != null && file.exists()) {
						LemeLog.printI(TAG, "downloadJudgeInfoImage icon is downloaded");
						continue;
					}
					HttpRequestFactory.downloadInThread(context, judgeInfo.icon, imageDir + judgeInfo.icon,
							new DownloadFileCallBack(this, context, "commonJudgeInfo.icon"));
				}
			}
		}

	}

	// 取出状态判定信息
	public CommonJudgeInfoBean getStatusJudgeInfo() {
		return getJudgeInfo("status_judge_info");
	}

	// 取出视频判定信息
	public CommonJudgeInfoBean getVideoJudgeInfo() {
		return getJudgeInfo("video_judge_info");
	}

	// 取出话题判定信息
	public CommonJudgeInfoBean getTopicJudgeInfo() {
		return getJudgeInfo("topic_judge_info");
	}

	// 获取判定数据bean
	private CommonJudgeInfoBean getJudgeInfo(String judgeInfo) {
		// An unknown key leaves this null, and null is returned.
		CommonJudgeInfoBean commonJudgeInfoBean = null;
		LemeLog.printI(TAG, "getJudgeInfo key: " + judgeInfo);
		if ("status_judge_info".equals(judgeInfo)) {
			commonJudgeInfoBean = loadStatusJudgeInfo();
		} else if ("video_judge_info".equals(judgeInfo)) {
			commonJudgeInfoBean = loadVideoJudgeInfo();
		} else if ("topic_judge_info".equals(judgeInfo)) {
			commonJudgeInfoBean = loadTopicJudgeInfo();
		}
		String imagePath = context.getDir("imagefile", Context.MODE_PRIVATE).getPath() + "/";
		LemeLog.printI(TAG, "start modify getJudgeInfo : " + commonJudgeInfoBean);
		// Rewrites icon in place on the cached static bean, so every later caller sees the change;
		// for example, an icon a.png whose file exists becomes the imagefile directory path
		// followed by a.png.
		if (commonJudgeInfoBean != null && commonJudgeInfoBean.data != null && !commonJudgeInfoBean.data.isEmpty()) {
			for (CommonJudgeInfoBean.CommonJudgeInfo info : commonJudgeInfoBean.data) {
				if (!TextUtils.isEmpty(info.icon)) {
					File file = new File(imagePath + info.icon);
					if (file != null && file.exists()) {
						info.icon = imagePath + info.icon;
					}
				}
			}
		}
		LemeLog.printI(TAG, "end modify getJudgeInfo : " + commonJudgeInfoBean);
		LemeLog.printI(TAG, "statusJudgeInfoBean: " + statusJudgeInfo);
		LemeLog.printI(TAG, "videoJudgeInfoBean: " + videoJudgeInfo);
		return commonJudgeInfoBean;
	}

	// 加载状态判定信息
	private CommonJudgeInfoBean loadStatusJudgeInfo() {
		// A read happens only while the cache is null, so a missing or unparsable preference is
		// retried on each call, while a loaded bean is kept even after putString changes the
		// stored JSON.
		if (statusJudgeInfo == null) {
			statusJudgeInfo = getBean("status_judge_info", CommonJudgeInfoBean.class);
		}
		return statusJudgeInfo;
	}

	// 加载视频判定信息
	private CommonJudgeInfoBean loadVideoJudgeInfo() {
		if (videoJudgeInfo == null) {
			videoJudgeInfo = getBean("video_judge_info", CommonJudgeInfoBean.class);
		}
		return videoJudgeInfo;
	}

	// 加载话题判定信息
	private CommonJudgeInfoBean loadTopicJudgeInfo() {
		if (topicJudgeInfo == null) {
			topicJudgeInfo = getBean("topic_judge_info", CommonJudgeInfoBean.class);
		}
		return topicJudgeInfo;
	}

	// 获取状态判定图标的路径
	public String getStatusJudgeIcon(final String code) {
		return getJudgeIcon(code, "status_judge_info");
	}

	// 获取视频判定图标的路径
	public String getVideoJudgeIcon(final String code) {
		return getJudgeIcon(code, "video_judge_info");
	}

	// 获取话题判定图标的路径
	public String getTopicJudgeIcon(final String code) {
		return getJudgeIcon(code, "topic_judge_info");
	}

	// 按key获取判定图标的路径
	private String getJudgeIcon(final String code, String key) {
		// Stays null unless an entry's code equals a non-empty code and that entry has an icon.
		String icon = null;
		LemeLog.printI(TAG, "getJudgeIcon code: " + code);
		String imagePath = context.getDir("imagefile", Context.MODE_PRIVATE).getPath() + "/";
		// getJudgeInfo may already have turned info.icon into a full local path; when imagePath +
		// info.icon then does not exist, that stored value is returned as it stands.
		CommonJudgeInfoBean commonJudgeInfoBean = getJudgeInfo(key);
		LemeLog.printI(TAG, "start modify getJudgeIcon : " + commonJudgeInfoBean);
		if (commonJudgeInfoBean != null && commonJudgeInfoBean.data != null && !commonJudgeInfoBean.data.isEmpty()) {
			// The loop does not stop at a match, so with duplicate codes the last matching entry
			// that has an icon decides the result.
			for (CommonJudgeInfoBean.CommonJudgeInfo info : commonJudgeInfoBean.data) {
				if (!TextUtils.isEmpty(code) && code.equals(info.code)) {
					if (!TextUtils.isEmpty(info.icon)) {
						File file = new File(imagePath + info.icon);
						if (file != null && file.exists()) {
							icon = imagePath + info.icon;
						} else {
							icon = info.icon;
						}
					}
				}
			}
		}
		LemeLog.printI(TAG, "end modify getJudgeIcon : " + commonJudgeInfoBean);
		return icon;
	}

	@SuppressWarnings("unchecked")
	public <T> T getBean(String key, Class<?> clazz) {
		T bean = null;
		LemeLog.printI(TAG, "getBean key: " + key);
		// Returns null when the stored string is empty or when parsing throws; the cast to T is
		// unchecked, so a wrong T fails only at the caller's assignment.
		String json = preferences.getString(key, "");
		if (!TextUtils.isEmpty(json)) {
			try {
				bean = (T) JsonUtils.fromJson(json, clazz);
				LemeLog.printI(TAG, "getBean " + clazz.getSimpleName());
			} catch (Exception e) {
				LemeLog.printE(TAG, clazz.getSimpleName() + " error! ", e);
			}
		}
		return bean;
	}

	/**
	 * Delegates directly to PreferencesUtil with the caller's default.
	 */
	public String getString(String key, String defaultValue) {
		String result;
		result = preferences.getString(key, defaultValue);
		return result;
	}

}
