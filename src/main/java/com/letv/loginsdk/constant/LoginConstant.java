/*
 * Shared static values for the login SDK: message codes, key names for stored login data,
 * third-party login app keys and scopes, client package names and request parameters, plus a
 * holder for the login activity and an IP address helper.
 */
package com.letv.loginsdk.constant;

import android.app.Activity;
import android.content.Context;

import com.letv.loginsdk.utils.LetvUtils;

public class LoginConstant {

	
	//授权API接口的访问地址    ,请不要随意修改该地址
	public static String  BASE_LOGIN_URL = "https://sso.login-service.example/sdk/login";
	
	public static final int CHOOSECOUNTRYAREASUCCESS = 0X2000;
	public static final int MODIFYPASSWORDSUCCESS = 0X1000;
	final public static String LETV_ACCOUNT_TYPE = "com.letv.LoginSDKAccount";
	
	//UID和用户名Key值
	final public static String KEY_LOGIN_UID = "UID";
	final public static String KEY_LOGIN_SSOTOKEN = "SsoToken";
	final public static String KEY_LOGIN_NAME = "LoginName";
	final public static String KEY_LOGIN_NUM = "Login_num";
	
	//定义给个人信息页面传递消息
	public static final int LOGIN_SUCCESS = 250;
	public static final int LOGOUTFROMPERSONINFO = 251;
	
		
	//联三方登录AppKey
	public static final String APPQQ = "appqq";   // qq Key
	public static final String APPWX = "appweixin";   // 微信Key
	public static final String APPSINA = "appsina";  // 新浪微博Key
	/**
	 * The Sina Weibo permission scope, built as one comma-separated string by joining three
	 * literals.
	 */
	public static final String SINA_SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog,invitation_write";
	
	/**
	 * Static and mutable, so any code can set or clear it; it stays null until something assigns
	 * it.
	 */
	public static Activity loginActivity = null;
	
	// qq登录要拉起的应用的包名
	public static  String PACKAGE_NAME_QQ   = "com.tencent.mobileqq" ; 
	public static  String PACKAGE_NAME_SINA = "com.sina.weibo" ;
	
    /**Other Variable**/
	public static  String PLAT = "test_p"; // 业务id
	public static  String DISPLAY = "mobile"; // 浏览器界面大小
	 
    /**
     * The context argument is not used; the address comes straight from
     * LetvUtils.getLocalIpAddress.
     */
    public static String getIpAddress(Context context) {
        return LetvUtils.getLocalIpAddress();
    }
    
}
