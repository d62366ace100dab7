package com.letv.loginsdk;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.letv.loginsdk.api.LetvRequest;
import com.letv.loginsdk.api.LoginSdkApi;
import com.letv.loginsdk.bean.WXLoginBean;
import com.letv.loginsdk.callback.InitThirdLoginInterface;
import com.letv.loginsdk.callback.RegisterShowPersonInfoInterface;
import com.letv.loginsdk.callback.WXLoginTaskInterface;
import com.letv.loginsdk.callback.getAccessTokenByCodeInterface;
import com.letv.loginsdk.network.task.GetResponseTask;
import com.letv.loginsdk.network.volley.VolleyRequest;
import com.letv.loginsdk.parser.WxLoginParser;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.tracker2.agnes.Agnes;

/**
 * Holds SDK configuration in static fields, so values set by one caller are seen process-wide and
 * stay until overwritten.
 */
public class LetvLoginSdkManager implements InitThirdLoginInterface,RegisterShowPersonInfoInterface,
        WXLoginTaskInterface,getAccessTokenByCodeInterface{
    /**
     * Third-party keys stay null until initThirdLogin runs; code reading them before that gets
     * null.
     */
    public static String WX_APP_ID = null;
    public static String WX_APP_SECRET = null;
    public static String SINA_APP_KEY = null;
    public static String QQ_APP_ID = null;
    public static String QQ_APP_KEY = null;
    public static String REDIRECT_URL = null;

    public static Context instance;
    public static String platName = "";
    public static String key = "";
    public static boolean logInfControl;
    public static boolean thirdLoginFunction;
    /**
     * These display switches default to true and only change through initSDK or
     * initThirdLoginSwitch.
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

    public static boolean showFlag;

    //使用登陆sdk默认个人信息页
    public static boolean useDefaultPersonalPage = true;

    /**
     * Synchronized only on the read; the write in initSDK is not synchronized, so this gives no
     * ordering guarantee against it.
     */
    public static synchronized Context getInstance() {
        LogInfo.log("ZSM == LetvApplication onCreate 3 == " + instance);
        return instance;
    }

    /**
     * Area must be set before initSDK if a non-default value is wanted, because initSDK resolves
     * the domain from it.
     */
    public static String CURRENTAREA = "CN";
    public static String LANGUAGE = "zh-cn";
    /** The system property "letv.sso.url", when set, points the account server addresses at another server. */
    public static final String SSO_URL_PROPERTY = "letv.sso.url";
    public static String domainName = System.getProperty(SSO_URL_PROPERTY, "https://sso.le.com");

    /**
     * Must run before the other SDK entry points; they read the context and flags stored here.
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
        // The domain lookup for the current area is requested before global settings so later
        // requests use that area's domain.
        GetResponseTask.getGetResponseTaskInstance().getCurrentDomainName(CURRENTAREA);
        //获取全局设置
        GetResponseTask.getGetResponseTaskInstance().getServiceData();
        Agnes.getInstance().setContext(application);
        // Facebook is initialised only when the area is exactly "CN"; any other area skips it.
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
        // The callback is given the context so it can show toasts when the server replies.
        GetResponseTask.getGetResponseTaskInstance().weixinLoginTask(accessToken, openId, new LetvLoginSdkManager$1(this, context));
    }

    @Override
    public void getAccessTokenByCode(String code, String wx_app_id, String wx_app_secret, final Context context) {
        LogInfo.log("ZSM", "getAccessTokenByCode code == " + code +"  appid == " + wx_app_id);
        // Network-only request: a cached reply is never used, so each authorization code is
        // exchanged once against the server.
        new LetvRequest<WXLoginBean>(WXLoginBean.class).setRequestType(VolleyRequest.RequestManner.NETWORK_ONLY).setUrl(LoginSdkApi.getInstance().getWXTokenByCode(0,code,wx_app_id,wx_app_secret,"authorization_code"))
                .setParser(new WxLoginParser()).setCallback(new LetvLoginSdkManager$2(this, context)).add();
    }
}
