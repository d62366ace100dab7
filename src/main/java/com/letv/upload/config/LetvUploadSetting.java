/*
 * Static accessors that store user and channel values under fixed key names through SettingUtils,
 * plus elapsed-time entries under caller-given keys. Each getter passes a third argument, "" for
 * strings and -1L for time costs, which picks the matching SettingUtils overload.
 */
package com.letv.upload.config;

import android.content.Context;

import com.letv.upload.utils.SettingUtils;

public class LetvUploadSetting {

	public static final String LOGIN_ID = "userid";
	public static final String LOGIN_USERNAME = "username";
	public static final String SSO_TOKEN = "sso_token";
	public static final String SINA_TOKEN = "sina_token";
	public static final String UMENG_CHANNEL = "umeng_channel";

	/**
	 * @UM渠道号
	 * */
	public static void setUmengChannel(Context context, String key) {
		SettingUtils.setEditor(context, UMENG_CHANNEL, key);
	}

	public static String getUmengChannel(Context context) {
		return SettingUtils.getSharedPreferences(context, UMENG_CHANNEL, "");
	}

	public static void setUserName(Context context, String key) {
		SettingUtils.setEditor(context, LOGIN_USERNAME, key);
	}

	public static String getUserName(Context context) {
		return SettingUtils.getSharedPreferences(context, LOGIN_USERNAME, "");
	}

	public static void setUserId(Context context, String key) {
		SettingUtils.setEditor(context, LOGIN_ID, key);
	}

	public static String getUserId(Context context) {
		return SettingUtils.getSharedPreferences(context, LOGIN_ID, "");
	}

	public static void setSsoToken(Context context, String key) {
		SettingUtils.setEditor(context, SSO_TOKEN, key);
	}

	public static String getSsoToken(Context context) {
		return SettingUtils.getSharedPreferences(context, SSO_TOKEN, "");
	}

	public static void setSinaToken(Context context, String key) {
		SettingUtils.setEditor(context, SINA_TOKEN, key);
	}

	public static String getSinaToken(Context context) {
		return SettingUtils.getSharedPreferences(context, SINA_TOKEN, "");
	}

	/** ! =====================时长 ========================= */
	public static void setTimeCost(Context context, String key, long startTime,
			long endTime) {
		// Only a positive span is written: start 1000 and end 1500 stores 500, while an end equal
		// to or before the start writes nothing and leaves any earlier entry in place.
		long timeCost = endTime - startTime;
		if (timeCost > 0) {
			SettingUtils.setEditor(context, key, timeCost);
		}
	}

	public static long getTimeCost(Context context, String key) {
		// -1L differs from any value setTimeCost can write, since that method stores only values
		// above zero.
		return SettingUtils.getSharedPreferences(context, key, -1L);
	}
}
