/*
 * Gives one process-wide view of the login. Getters read the first system account of the SDK's
 * type on every call, so they always reflect what the SDK last saved, and an absent account or key
 * reads as "". Login, logout and the validity check go through the login SDK, some via
 * SdkAccountProvider. init() has to run before the SDK's screens are opened.
 */
package com.letv.bbs.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.letv.bbs.utils.LemeLog;
import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.LoginSdk;
import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.callback.LoginSuccessCallBack;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

/**
 * The signed-in user. The login SDK keeps the login as a system account of type
 * "com.letv.LoginSDKAccount" (login name, uid and SSO token as its user data); this reads it, and
 * goes through the SDK (SdkAccountProvider) to log in, check the login and log out.
 */
public class AccountHelper {

    private static final String TAG = "AccountHelper";

    public static final String ACCOUNT_TYPE = "com.letv.LoginSDKAccount";
    public static final String KEY_LOGIN_NAME = "LoginName";
    public static final String KEY_UID = "UID";
    public static final String KEY_TOKEN = "SsoToken";
    public static final String KEY_NICK_NAME = "NickName";
    public static final String KEY_PIC_URL = "PicUrl";

    /**
     * Lazily created by getInstance and never replaced, so the context it was first built with is
     * kept for the whole process.
     */
    private static AccountHelper instance;

    private final Context context;

    private final SdkAccountProvider provider;

    private AccountHelper(Context context) {
        this.context = context;
        this.provider = new SdkAccountProvider(context);
    }

    public static synchronized AccountHelper getInstance(Context context) {
        if (instance == null) {
            // Prefers the application context, so the singleton never keeps a reference to the
            // activity that first asked for it.
            instance = new AccountHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * Starts the login SDK; its screens need it before they open.
     */
    public void init() {
        LetvLoginSdkManager.initSDK(context, "leme", false, true, true, true, true, true);
        // The third-party sign-ins of the app's area: super ID, QQ, WeChat and Weibo in CN, Facebook,
        // Twitter and Google elsewhere (the login page sets up Facebook only outside CN).
        boolean cn = "CN".equals(LetvLoginSdkManager.CURRENTAREA);
        new LetvLoginSdkManager().initThirdLoginSwitch(cn, cn, cn, cn, !cn, !cn, !cn);
        LemeLog.printI(TAG, "init, logged in: " + isLoggedIn());
    }

    private Account getAccount() {
        Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
        // Only the first account of the type is read; any others are ignored.
        return accounts == null || accounts.length == 0 ? null : accounts[0];
    }

    private String getData(String key) {
        Account account = getAccount();
        if (account == null) {
            // With no account every key reads as "", so the getters never return null.
            return "";
        }
        String value = AccountManager.get(context).getUserData(account, key);
        return value == null ? "" : value;
    }

    public boolean isLoggedIn() {
        // An account without a token, or with an empty one, counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public String getToken() {
        return getData(KEY_TOKEN);
    }

    public String getUserId() {
        return getData(KEY_UID);
    }

    public String getLoginName() {
        return getData(KEY_LOGIN_NAME);
    }

    public String getNickName() {
        String nickName = getData(KEY_NICK_NAME);
        // With no nick name saved this falls back to the login name, which may itself be "".
        return TextUtils.isEmpty(nickName) ? getLoginName() : nickName;
    }

    public String getPicUrl() {
        return getData(KEY_PIC_URL);
    }

    /**
     * Opens the login SDK's login screen; the SDK saves the account when the user signs in, and
     * the listener, if any, hears of it.
     */
    public void login(Activity activity, final LoginStateListener listener) {
        new LoginSdk().login(activity, new LoginSuccessCallBack() {
            @Override
            public void loginSuccessCallBack(LoginSuccessState state, LetvBaseBean userBean) {
                LemeLog.printI(TAG, "login " + state);
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * Removes the login, reloads the user center without it, then reports done.
     */
    public void logout(Activity activity, ActionListener listener) {
        // The saved account is removed before the listener runs, so isLoggedIn() is already false
        // when onDone is called.
        provider.logout();
        if (listener != null) {
            listener.onDone();
        }
    }

    /**
     * Asks the account server whether the saved login is still valid; a login it rejects is
     * cleared (LogoutResponse). Without a login there is nothing to check and the listener is not
     * called.
     */
    public void checkLoginStatus(LogoutListener listener) {
        LemeLog.printI(TAG, "checkLoginStatus");
        // The token is read now; an empty one makes the provider return at once.
        provider.checkLoginStatus(getToken(), listener);
    }

    /**
     * Requests the user center page with the current login (or none), so the web side of the
     * forum follows a login or logout.
     */
    public void loadUserCenter(String url) {
        RequestParams params = new RequestParams();
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            // Logged-out requests carry no SSOTK header, so the server sees an anonymous visit.
            params.addHeader("SSOTK", token);
        }
        // Cache expiry 0 makes every call go to the server instead of reusing a cached GET
        // response.
        new HttpUtils().configCurrentHttpCacheExpiry(0).send(HttpRequest.HttpMethod.GET, url, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The response body is not used; only the status code is logged.
                        LemeLog.printD(TAG, "loadUserCenter done: " + responseInfo.statusCode);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        LemeLog.printD(TAG, "loadUserCenter failed: " + msg);
                    }
                });
    }
}
