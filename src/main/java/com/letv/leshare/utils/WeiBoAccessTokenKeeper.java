/*
 * Stores a WeiBoToken's five fields in one named SharedPreferences file, reads them back into a
 * new token, and wipes that file. The write and read methods use the same keys, so a read before
 * any write gives empty strings and an expiry of 0.
 */
package com.letv.leshare.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class WeiBoAccessTokenKeeper {
	private static final String PREFERENCES_NAME = "com_letv_bbs_android";

	private static final String KEY_UID = "uid";
	private static final String KEY_HOST_UID = "host_uid";
	private static final String KEY_ACCESS_TOKEN = "access_token";
	private static final String KEY_EXPIRES_IN = "expires_in";
	private static final String KEY_REFRESH_TOKEN = "refresh_token";

	/**
	 * 保存 WeiBoToken 到 SharedPreferences
	 * @param context Activity 上下文环境
	 * @param token WeiBoToken
	 */
	public static void writeAccessToken(Context context, WeiBoToken token) {
		// A null context or token makes this a silent no-op, so nothing is stored and no error is
		// raised.
		if (null == context || null == token) {
			return;
		}

		@SuppressWarnings("deprecation")
		SharedPreferences pref = context.getSharedPreferences(
				PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(KEY_UID, token.getUid());
		editor.putString(KEY_HOST_UID, token.getHostUid());
		editor.putString(KEY_ACCESS_TOKEN, token.getToken());
		editor.putString(KEY_REFRESH_TOKEN, token.getRefreshToken());
		editor.putLong(KEY_EXPIRES_IN, token.getExpiresTime());
		// commit writes to disk synchronously before returning.
		editor.commit();
	}

	/**
	 * 从 SharedPreferences 读取 WeiBoToken 信息
	 * @param context Activity 上下文环境
	 * @return 返回WeiBoToken
	 */
	public static WeiBoToken readAccessToken(Context context) {
		if (null == context) {
			return null;
		}
		
		// For a non-null context a token object is always returned, even when nothing was saved;
		// callers must check its fields rather than test it for null.
		WeiBoToken token = new WeiBoToken();
		@SuppressWarnings("deprecation")
		SharedPreferences pref = context.getSharedPreferences(
				PREFERENCES_NAME,
				Context.MODE_APPEND);
		token.setUid(pref.getString(KEY_UID, ""));
		token.setHostUid(pref.getString(KEY_HOST_UID, ""));
		token.setToken(pref.getString(KEY_ACCESS_TOKEN, ""));
		token.setRefreshToken(pref.getString(KEY_REFRESH_TOKEN, ""));
		token.setExpiresTime(pref.getLong(KEY_EXPIRES_IN, 0));
		return token;
	}

	/**
	 * 清空 SharedPreferences 中 WeiBo 信息
	 * @param context
	 */
	public static void clear(Context context) {
		if (null == context) {
			return;
		}
		
		@SuppressWarnings("deprecation")
		SharedPreferences pref = context.getSharedPreferences(
				PREFERENCES_NAME,
				Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		// clear removes every key in this preferences file, not only the five written above.
		editor.clear();
		editor.commit();
	}
}
