/*
 * Runs Weibo single sign-on through the Weibo SDK and keeps its result. authorize starts the SSO,
 * and a caller hands the SDK's answer to handleAuthResponse. That method stores a valid token with
 * the logged-in user's id through WeiBoAccessTokenKeeper, and isWeiboAuthorized and getAccessToken
 * later read it back. One lazily created instance serves the app.
 */
package com.letv.bbs.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.letv.bbs.account.AccountHelper;
import com.letv.leshare.utils.WeiBoAccessTokenKeeper;
import com.letv.leshare.utils.WeiBoToken;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * The user's Weibo authorization: the token kept by WeiBoAccessTokenKeeper (which the Weibo share
 * also reads), saved from the SSO answer and read back by the screens that post to Weibo.
 */
public class WeiboUtil {

    private static final String TAG = "WeiboUtil";

    private static final String APP_KEY = "YOUR_SINA_APP_KEY";
    private static final String REDIRECT_URL = "http://sso.example/oauth/appsinacallbackdata";
    /**
     * The permissions asked of the user, joined by commas and sent in the AuthInfo with the app
     * key and redirect address.
     */
    private static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,"
            + "friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";

    private static WeiboUtil instance;

    /**
     * Synchronized, so two threads calling it for the first time together still get one instance.
     */
    public static synchronized WeiboUtil getInstance() {
        if (instance == null) {
            instance = new WeiboUtil();
        }
        return instance;
    }

    /**
     * Starts Weibo SSO; the caller keeps the handler to pass on its activity result.
     */
    public SsoHandler authorize(Activity activity, WeiboAuthListener listener) {
        SsoHandler ssoHandler = new SsoHandler(activity, new AuthInfo(activity, APP_KEY, REDIRECT_URL, SCOPE));
        ssoHandler.authorize(listener);
        return ssoHandler;
    }

    /**
     * Saves the token of a successful SSO answer for the logged-in user; an invalid answer saves
     * nothing.
     */
    public void handleAuthResponse(Context context, Bundle values) {
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
        if (token.isSessionValid()) {
            // The token is saved together with the current user's id, tying the Weibo
            // authorization to that account.
            String hostUid = AccountHelper.getInstance(context).getUserId();
            WeiBoAccessTokenKeeper.writeAccessToken(context, new WeiBoToken(token, hostUid));
        } else {
            LemeLog.printI(TAG, "handleAuthResponse: no valid token");
        }
    }

    public boolean isWeiboAuthorized(Context context) {
        Oauth2AccessToken token = WeiBoAccessTokenKeeper.readAccessToken(context);
        // False both when nothing is saved and when the saved token is no longer valid.
        return token != null && token.isSessionValid();
    }

    /**
     * The saved token while it is valid, else "".
     */
    public String getAccessToken(Context context) {
        // Reads the token again after the check; without a valid token the result is "" rather
        // than null.
        return isWeiboAuthorized(context) ? WeiBoAccessTokenKeeper.readAccessToken(context).getToken() : "";
    }
}
