/*
 * Holds SDK-wide configuration in static fields: third-party app keys, per-provider login
 * switches, UI flags, area, language and the account server domain. initSDK must run first. It
 * stores the application context and flags, has GetResponseTask resolve the domain for CURRENTAREA
 * and fetch global settings, sets the tracker context, and starts the Facebook SDK when the area
 * is "CN". The instance methods handle WeChat login in two steps. getAccessTokenByCode exchanges
 * an authorization code for a WeChat token, and its callback saves that token and calls
 * doWXLoginTask. doWXLoginTask sends the token and openId to the server and passes the resulting
 * UserBean to LoginSuccess.
 */
package com.letv.loginsdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.letv.loginsdk.api.LetvRequest;
import com.letv.loginsdk.api.LoginSdkApi;
import com.letv.loginsdk.bean.DataHull;
import com.letv.loginsdk.bean.UserBean;
import com.letv.loginsdk.bean.WXLoginBean;
import com.letv.loginsdk.callback.InitThirdLoginInterface;
import com.letv.loginsdk.callback.LoginSuccess;
import com.letv.loginsdk.callback.RegisterShowPersonInfoInterface;
import com.letv.loginsdk.callback.WXLoginTaskInterface;
import com.letv.loginsdk.callback.getAccessTokenByCodeInterface;
import com.letv.loginsdk.db.WXShareprefrenceKeeper;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.network.volley.VolleyResponse;
import com.letv.loginsdk.network.volley.toolbox.SimpleResponse;
import com.letv.loginsdk.parser.WxLoginParser;
import com.letv.loginsdk.utils.DataReportUtil;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.UITools;
import com.letv.tracker2.agnes.Agnes;

public class LetvLoginSdkManager implements InitThirdLoginInterface,RegisterShowPersonInfoInterface,
        WXLoginTaskInterface,getAccessTokenByCodeInterface{
    /**
     * These provider keys stay null until initThirdLogin copies them in.
     */
    public static String WX_APP_ID = null;
    public static String WX_APP_SECRET = null;
    public static String SINA_APP_KEY = null;
    public static String QQ_APP_ID = null;
    public static String QQ_APP_KEY = null;
    public static String REDIRECT_URL = null;

    /**
     * Holds the context given to initSDK and stays null until then; LoginSdk uses it for toasts.
     */
    public static Context instance;
    /**
     * Used as the prefix of the WeChat login report event names.
     */
    public static String platName = "";
    public static String key = "";
    public static boolean logInfControl;
    public static boolean thirdLoginFunction;
    /**
     * Passed to the success toast in WXLoginCallback, so it decides whether that toast is shown.
     */
    public static boolean logistShowControl = true;
    public static boolean loginShowControl = true;
    public static boolean logoutIsShow = true;

    public static boolean superIdLogin = true;

    public static boolean qqLogin = true;

    public static boolean wxLogin = true;

    public static boolean sinaLogin = true;

    public static boolean facebookLogin = true;

    public static boolean twitterLogin = true;

    public static boolean googleLogin = true;

    /**
     * Set only through showPersonInfo.
     */
    public static boolean showFlag;

    //使用登陆sdk默认个人信息页
    public static boolean useDefaultPersonalPage = true;

    /**
     * Returns the context stored by initSDK, or null if initSDK has not run, and logs it on every
     * call.
     */
    public static synchronized Context getInstance() {
        LogInfo.log("ZSM == LetvApplication onCreate 3 == " + instance);
        return instance;
    }

    /**
     * Defaults to "CN" and is changed by LoginSdk.initLoginSDKCurrentArea; initSDK reads it both
     * to pick the domain and to decide on Facebook init.
     */
    public static String CURRENTAREA = "CN";
    public static String LANGUAGE = "zh-cn";
    /** The system property "letv.sso.url", when set, points the account server addresses at another server. */
    public static final String SSO_URL_PROPERTY = "letv.sso.url";
    /**
     * Read once when the class initializes, so the system property must be set before this class
     * is first used; without it the default address applies.
     */
    public static String domainName = System.getProperty(SSO_URL_PROPERTY, "https://sso.le.com");

    /**
     * Must run before the other entry points, because they read instance and the flags stored
     * here.
     */
    public static void initSDK(Context application, String platName, boolean logInfControl, boolean logistShowControl, boolean loginShowControl, boolean logoutIsShow, boolean thirdLoginFunction,boolean useDefaultPersonalPage) {
        instance = application;
        LetvLoginSdkManager.platName = platName;
        LetvLoginSdkManager.logInfControl = logInfControl;
        LetvLoginSdkManager.logistShowControl = logistShowControl;
        LetvLoginSdkManager.loginShowControl = loginShowControl;
        LetvLoginSdkManager.logoutIsShow = logoutIsShow;
        LetvLoginSdkManager.thirdLoginFunction = thirdLoginFunction;
        LetvLoginSdkManager.useDefaultPersonalPage = useDefaultPersonalPage;
        // The domain for the current area is requested before the global settings request is
        // issued.
        GetResponseTask.getGetResponseTaskInstance().getCurrentDomainName(CURRENTAREA);
        //获取全局设置
        GetResponseTask.getGetResponseTaskInstance().getServiceData();
        Agnes.getInstance().setContext(application);
        // Facebook is initialized only when the area is "CN", using the application context of the
        // passed context.
        if ("CN".equals(CURRENTAREA)) {
            FacebookSdk.sdkInitialize(application.getApplicationContext());
        }
    }

    public static String SuperId_appID = null;
    public static String SuperId_appsecret = null;
    public static String SuperId_appSignToken = null;
    public static String GOOGLE_SERVER_CLIENT_ID = null;

    /**
     * 三方登陆初始化
     */
    @Override
    public void initThirdLogin(String qQ_App_ID, String qQ_App_key, String sINA_App_Key, String redirect_URL,String wX_APP_ID, String wX_APP_SECRET,String SuperId_appID, String SuperId_appsecret,String SuperId_appSignToken,String GOOGLE_SERVER_CLIENT_ID) {
        QQ_APP_ID = qQ_App_ID;
        QQ_APP_KEY = qQ_App_key;
        SINA_APP_KEY = sINA_App_Key;
        REDIRECT_URL = redirect_URL;
        WX_APP_ID = wX_APP_ID;
        WX_APP_SECRET = wX_APP_SECRET;
        // The class qualifier is needed here because these parameters share names with the static
        // fields and hide them.
        LetvLoginSdkManager.SuperId_appID = SuperId_appID;
        LetvLoginSdkManager.SuperId_appsecret = SuperId_appsecret;
        LetvLoginSdkManager.SuperId_appSignToken = SuperId_appSignToken;
        LetvLoginSdkManager.GOOGLE_SERVER_CLIENT_ID = GOOGLE_SERVER_CLIENT_ID;
    }

    /**
     * 传递三方登陆开关数据
     * @param superIdLogin
     * @param qq_Login
     * @param wx_Login
     * @param sina_Login
     * @param facebook
     * @param twitter
     * @param hcmGoogle
     */
    public void initThirdLoginSwitch(boolean superIdLogin, boolean qq_Login, boolean wx_Login, boolean sina_Login, boolean facebook, boolean twitter, boolean hcmGoogle) {
        // All seven switches default to true; hcmGoogle controls googleLogin.
        LetvLoginSdkManager.superIdLogin = superIdLogin;
        LetvLoginSdkManager.qqLogin = qq_Login;
        LetvLoginSdkManager.wxLogin = wx_Login;
        LetvLoginSdkManager.sinaLogin = sina_Login;
        LetvLoginSdkManager.facebookLogin = facebook;
        LetvLoginSdkManager.twitterLogin = twitter;
        LetvLoginSdkManager.googleLogin = hcmGoogle;
    }

    //展示个人信息
    @Override
    public void showPersonInfo(boolean show) {
        showFlag = show;
    }

    @Override
    public void doWXLoginTask(String accessToken, String openId, final Context context) {
        // The server answer reaches WXLoginCallback, which reports success to LoginSuccess or
        // shows the server message.
        GetResponseTask.getGetResponseTaskInstance().weixinLoginTask(accessToken, openId, new WXLoginCallback(this, context));
    }

    @Override
    public void getAccessTokenByCode(String code, String wx_app_id, String wx_app_secret, final Context context) {
        LogInfo.log("ZSM", "getAccessTokenByCode code == " + code +"  appid == " + wx_app_id);
        // Builds a network-only request whose URL carries the code, app id, secret and grant type
        // "authorization_code", parses it with WxLoginParser and routes it to
        // WXAccessTokenCallback; add() queues it.
        new LetvRequest<WXLoginBean>(WXLoginBean.class).setRequestType(VolleyRequest.RequestManner.NETWORK_ONLY).setUrl(LoginSdkApi.getInstance().getWXTokenByCode(0,code,wx_app_id,wx_app_secret,"authorization_code"))
                .setParser(new WxLoginParser()).setCallback(new WXAccessTokenCallback(this, context)).add();
    }

    /**
     * Handles the server login result. Status 1 reports an event, shows the success toast and
     * hands the user to LoginSuccess. Status 0 with a message shows that message. Any other
     * status, or a null result, does nothing.
     */
    static class WXLoginCallback extends SimpleResponse<UserBean> {
        private final Context context;

        WXLoginCallback(LetvLoginSdkManager letvLoginSdkManager, Context context) {
            this.context = context;
        }

        @Override
        public void onNetworkResponse(VolleyRequest<UserBean> request, UserBean result, DataHull dataHull, VolleyResponse.NetworkResponseState state) {
            super.onNetworkResponse(request, result, dataHull, state);
            // dataHull is dereferenced before result is checked, so this callback depends on it
            // being non-null.
            LogInfo.log("==Y==WX=state=", state + "==!=" + dataHull.message);
            if (result != null) {
                if (result.getStatus() == 1) {
                    // With platName "abc" both the event id and the name become
                    // "abc_page_login_result_wechat".
                    DataReportUtil.getInstance().reportEvent(LetvLoginSdkManager.platName + "_page_login_result_wechat", LetvLoginSdkManager.platName + "_page_login_result_wechat");
                    UITools.showToast(this.context, R.string.login_success, LetvLoginSdkManager.loginShowControl);
                    LoginSuccess.getInstance().callBack(result);
                    return;
                } else if (result.getStatus() == 0 && !TextUtils.isEmpty(result.getMessage())) {
                    UITools.showToast(this.context, result.getMessage());
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Receives the token exchanged for the WeChat code. On success it saves the access token,
     * expiry and refresh token, starts the server login, then finishes the calling screen.
     */
    static class WXAccessTokenCallback extends SimpleResponse<WXLoginBean> {
        private final LetvLoginSdkManager manager;
        private final Context context;

        WXAccessTokenCallback(LetvLoginSdkManager letvLoginSdkManager, Context context) {
            this.manager = letvLoginSdkManager;
            this.context = context;
        }

        @Override
        public void onErrorReport(VolleyRequest<WXLoginBean> request, String error) {
            LogInfo.log("ZSM", "getAccessTokenByCode onErrorReport == " + error);
            // Only adds a log line before the base class handles the error.
            super.onErrorReport(request, error);
        }

        @Override
        public void onNetworkResponse(VolleyRequest<WXLoginBean> request, WXLoginBean result, DataHull dataHull, VolleyResponse.NetworkResponseState state) {
            LogInfo.log("ZSM", "getAccessTokenByCode onNetworkResponse == " + state);
            // result is dereferenced only in the SUCCESS branch.
            switch (state) {
                case SUCCESS:
                    LogInfo.log("ZSM", "wxloginbean   " + result.toString());
                    WXShareprefrenceKeeper.writeAccessToken(this.context, result.getmWxAccessToken());
                    WXShareprefrenceKeeper.writeExpiresin(this.context, result.getmWxExpiresIn());
                    WXShareprefrenceKeeper.writeRefreshToken(this.context, result.getmRefreshToken());
                    // The server login starts before the cast below finishes the context, so the
                    // context given to getAccessTokenByCode has to be an Activity, otherwise a
                    // ClassCastException is thrown.
                    this.manager.doWXLoginTask(result.getmWxAccessToken(), result.getmOpenId(), this.context);
                    ((Activity) this.context).finish();
                    return;
                // A network error shows the no-network toast; every other non-success state ends
                // silently.
                case NETWORK_ERROR:
                    UITools.showToast(this.context, R.string.net_no);
                    return;
                default:
                    return;
            }
        }
    }
}
