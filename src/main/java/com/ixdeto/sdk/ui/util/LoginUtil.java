/*
 * Stores the logged-in user as a Gson JSON string under the preference key "loginUserInfo" and
 * reads it back. An empty stored string means logged out: clearLoginUserInfo writes "",
 * getLoginUserInfo turns that into null, and getUid turns null into "".
 */
package com.ixdeto.sdk.ui.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixdeto.sdk.ui.bean.LoginUserInfo;

/**
 * The user logged in to the live service, kept as JSON in the preferences.
 */
public class LoginUtil {

    private static final String KEY_LOGIN_USER_INFO = "loginUserInfo";

    public static void setLoginUserInfo(Context context, LoginUserInfo info) {
        // Gson writes a null info as the text "null", which getLoginUserInfo parses back to null,
        // so saving null also reads as logged out.
        PreferenceUtil.putString(KEY_LOGIN_USER_INFO, new Gson().toJson(info), context);
    }

    /** The logged-in user, or null when nobody is logged in. */
    public static LoginUserInfo getLoginUserInfo(Context context) {
        String json = PreferenceUtil.getString(KEY_LOGIN_USER_INFO, "", context);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed JSON makes Gson throw JsonSyntaxException here instead of returning null.
        return new Gson().fromJson(json, LoginUserInfo.class);
    }

    /** The logged-in user's uid, or "" when nobody is logged in. */
    public static String getUid(Context context) {
        LoginUserInfo info = getLoginUserInfo(context);
        // Returns "" both when nobody is logged in and when the stored user has a null uid.
        return info != null && info.getUid() != null ? info.getUid() : "";
    }

    public static void clearLoginUserInfo(Context context) {
        PreferenceUtil.putString(KEY_LOGIN_USER_INFO, "", context);
    }
}
