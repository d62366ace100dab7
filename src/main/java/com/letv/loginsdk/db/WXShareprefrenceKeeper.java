/*
 * Saves and reads the WeChat login access token, expiry and refresh token as strings in one
 * SharedPreferences file, and can wipe that file. Each write opens its own editor and commits one
 * key synchronously, so setting all three values takes three separate commits. Reads return "" for
 * a key that was never written.
 */
package com.letv.loginsdk.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 微信登录授权相关信息保存密钥类
 */
public class WXShareprefrenceKeeper {
	private static final String PREFERENCES_NAME = "weixin_info_keeper";
	private static final String KEY_ACCESS_TOKEN = "access_token_wx" ;
	private static final String KEY_EXPIRES_IN   = "expires_in_wx" ;
	private static final String KEY_REFRESH_TOKEN= "refresh_token_wx" ;
	
	/**
	 * 保存用户 accesstoken
	 */
	public static void writeAccessToken(Context context, String accessToken) {
		// Every access in this class opens the preferences with MODE_APPEND as the mode argument.
		SharedPreferences.Editor editor = context.getSharedPreferences(  
				PREFERENCES_NAME, Context.MODE_APPEND).edit();
		editor.putString(KEY_ACCESS_TOKEN, accessToken);
		editor.commit();
	}
	
	/**
	 * 保存用户 Expires_in
	 */
	public static void writeExpiresin(Context context, String Expires_in) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_APPEND).edit();
		// The expiry is stored as the string the caller passes; it is not parsed into a number.
		editor.putString(KEY_EXPIRES_IN, Expires_in);
		editor.commit();
	}
	
	/**
	 * 保存用户 RefreshToken
	 */
	public static void writeRefreshToken(Context context, String refreshToken) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_APPEND).edit();
		editor.putString(KEY_REFRESH_TOKEN, refreshToken);
		editor.commit();
	}
	
	/**
	 * 读取Access_token
	 */
	public static String readAccessToken(Context context) {
		// With no context this returns null, which is distinct from the "" returned for a token
		// that is absent.
		if(context == null)
			return null;
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_APPEND);
		return pref.getString(KEY_ACCESS_TOKEN, "");
	}
	
	/**
	 * 读取Expires_in
	 */
	public static String readExpiresin(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_APPEND);
		return pref.getString(KEY_EXPIRES_IN, "");
	}

	/**
	 * 读取Refresh_token
	 */
	public static String readRefreshToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_APPEND);
		return pref.getString(KEY_REFRESH_TOKEN, "");
	}

	/**
	 * 清空保存的授权部分信息
	 * @param context
	 */
	public static void clear(Context context) {
		if(context == null)
			return ;
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREFERENCES_NAME, Context.MODE_APPEND).edit();
		// clear removes every key in this file, including all three tokens, and commit applies the
		// change before returning.
		editor.clear();
		editor.commit();
	}
}
