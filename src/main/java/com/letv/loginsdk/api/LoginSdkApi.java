/*
 * Builds the request addresses and form fields that the login SDK sends to its account server, its
 * sign-in server, third-party OAuth endpoints and a super-ID platform. Callers get the lazily
 * created singleton from getInstance and call one builder per request. Most query-string builders
 * collect BasicNameValuePair entries, sort them by name with ComparatorValuePair and pass them to
 * ParameterBuilder.getQueryUrl. The base-URL and HashMap pairs instead return a bare address plus
 * an unordered map for the caller to send. Host, platform, language, area and super-ID credentials
 * are read from static fields of LetvLoginSdkManager on each call, and fixed server addresses go
 * through sso so a system property can redirect them.
 */
package com.letv.loginsdk.api;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.bean.GSMInfo;
import com.letv.loginsdk.db.PreferencesManager;
import com.letv.loginsdk.network.volley.toolbox.ParameterBuilder;
import com.letv.loginsdk.utils.LetvUtils;
import com.letv.loginsdk.utils.LogInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class LoginSdkApi {

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object, never a reference published before the constructor finished.
     */
    private static volatile LoginSdkApi instance = null;

    /**
     * Path segment placed between LetvLoginSdkManager.domainName and each endpoint name; with a
     * domain D, getCaptchaUrl starts from D + "/SdkAccount/getCaptcha".
     */
    private String URL_HEAD = "/SdkAccount/";

    /**
     * Private so the only instance is the one getInstance creates.
     */
    private LoginSdkApi() {
    }

    /**
     * A fixed account server address, moved to the server the system property names when it is set.
     */
    private static String sso(String url) {
        // The property is read on every call, so a change takes effect on the next URL built; when
        // it is absent the fixed address is returned unchanged.
        String base = System.getProperty(LetvLoginSdkManager.SSO_URL_PROPERTY);
        return base == null ? url : base + url.substring(url.indexOf('/', "https://".length()));
    }

    public static LoginSdkApi getInstance() {
        // The first check runs without locking so later calls stay cheap; the second check inside
        // the lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (LoginSdkApi.class) {
                if (instance == null) {
                    instance = new LoginSdkApi();
                }
            }
        }
        return instance;
    }

    public String getServiceDataUrl() {
        // The list holds only the version pair, so the sort below leaves it as it is.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        // 排序
        Collections.sort(params, new ComparatorValuePair(this));
        // The query URL is built twice, once for the log and once for the return; both go through
        // sso, so the logged address shows any override in effect.
        LogInfo.log("LOGIN", "getServiceData url == " + ParameterBuilder.getQueryUrl(params, sso("https://sso.account.example/open/time")));
        return ParameterBuilder.getQueryUrl(params, sso("https://sso.account.example/open/time"));
    }

    /**
     * 地区切换 (getCurCountryInfo)
     */
    public String getDomainName(String areId) {
        // After sorting, the query carries country, plat, version in that order, whatever order
        // they are added in.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("plat", LetvLoginSdkManager.platName));// 平台
        // areId is sent as country unchanged; the shared CURRENTAREA is not read here, so a caller
        // can look up an area other than the current one.
        params.add(new BasicNameValuePair("country", areId));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        // 排序
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("LOGIN", "getAreDomainName url == " + ParameterBuilder.getQueryUrl(params, sso("https://sso.account.example/sdkAccount/getCurCountryInfo?")));
        return ParameterBuilder.getQueryUrl(params, sso("https://sso.account.example/sdkAccount/getCurCountryInfo?"));
    }

    /**
     * 上传头像
     */
    public String getUploadHeadUrl() {

        // Returns only the address, with no lang or version parameter attached.
        return LetvLoginSdkManager.domainName + URL_HEAD + "uploadAvatar";
    }

    public String getMessageChannel() {
        // domainName is read at call time, so the host is whatever LetvLoginSdkManager.domainName
        // holds when this runs.
        String url = LetvLoginSdkManager.domainName + URL_HEAD + "getMsgChannel";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        // Ascending by name, giving lang then version.
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("ACCOUNT", "getMessageChannel url == " + ParameterBuilder.getQueryUrl(params, url));
        return ParameterBuilder.getQueryUrl(params, url);
    }

    public String checkMobileExits(String mobile) {
        // The mobile number is concatenated into the path as given; this method does no escaping
        // of it.
        String url = LetvLoginSdkManager.domainName + URL_HEAD + "checkMobileExists/mobile/" + mobile;
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("ACCOUNT", "checkMobileExits url == " + ParameterBuilder.getQueryUrl(params, url));
        return ParameterBuilder.getQueryUrl(params, url);
    }

    public String checkEmailExits(String email) {
        // The email is concatenated into the path as given, with no escaping in this method.
        String url = LetvLoginSdkManager.domainName + URL_HEAD + "checkEmailExists/email/" + email;
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("LOGIN", "checkEmailExits url == " + ParameterBuilder.getQueryUrl(params, url));
        return ParameterBuilder.getQueryUrl(params, url);
    }

    /**
     * 获取服务协议url
     */
    public String getServiceAgreementUrl() {
        // The query after sorting is country, lang, plat, version, with country taken from
        // CURRENTAREA.
        String url = LetvLoginSdkManager.domainName + URL_HEAD + "getProtocol";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("plat", LetvLoginSdkManager.platName));
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair("country", LetvLoginSdkManager.CURRENTAREA));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("LOGIN", "getServiceAgreement url == " + ParameterBuilder.getQueryUrl(params, url));
        return ParameterBuilder.getQueryUrl(params, url);
    }

    /**
     * 根据uid查询用户信息
     */
    public String getUserByUidUrl(String uid) {
        // The uid is embedded in the path ahead of the fixed "/dlevel/total" segment; for uid 123
        // the path ends ".../getUserByID/uid/123/dlevel/total".
        String url = LetvLoginSdkManager.domainName + URL_HEAD + "getUserByID/uid/" + uid + "/dlevel/total";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("ACCOUNT", "getUserByUidUrl url == " + ParameterBuilder.getQueryUrl(params, url));
        return ParameterBuilder.getQueryUrl(params, url);
    }

    /**
     * 修改性别
     */
    public String getUpdateGenderUrl(String uid, int gender) {
        // Delegates with only gender filled; the int becomes text through gender + "", so 1 is
        // sent as "1", and the other four profile fields go out as empty strings.
        String url = getUpdateUserInfoUrl(uid, gender + "", "", "", "", "");
        // Only the part up to and including the first '?' is logged, leaving tk and the other
        // values out; if the result had no '?', indexOf gives -1 and the logged part is empty.
        LogInfo.log("ACCOUNT", "getUpdateGenderUrl url == " + url.substring(0, url.indexOf('?') + 1));
        return url;
    }

    /**
     * 修改昵称
     */
    public String getUpdateNickNameUrl(String uid, String nickName) {
        // Only nickname is filled; gender, province, city and birthday are sent as empty strings,
        // and logging stops at the '?'.
        String url = getUpdateUserInfoUrl(uid, "", nickName, "", "", "");
        LogInfo.log("ACCOUNT", "getUpdateGenderUrl url == " + url.substring(0, url.indexOf('?') + 1));
        return url;
    }

    /**
     * 修改所在地
     */
    public String getUpdateAddressAreaUrl(String uid, String province, String city) {
        // province and city are filled together; the remaining profile fields are sent as empty
        // strings.
        String url = getUpdateUserInfoUrl(uid, "", "", province, city, "");
        LogInfo.log("ACCOUNT", "getUpdateAddressAreaUrl url == " + url.substring(0, url.indexOf('?') + 1));
        return url;
    }

    /**
     * 修改生日
     */
    public String getUpdateBirthdayUrl(String uid, String birthday) {
        // Only birthday is filled; the other profile fields are sent as empty strings.
        String url = getUpdateUserInfoUrl(uid, "", "", "", "", birthday);
        LogInfo.log("ACCOUNT", "getUpdateBirthdayUrl url == " + url.substring(0, url.indexOf('?') + 1));
        return url;
    }

    /**
     * 修改个人信息
     */
    public String getUpdateUserInfoUrl(String uid, String gender, String nickName, String province, String city, String birthday) {
        // Every profile field is always added, even when empty, so a single-field caller still
        // sends all six keys.
        String url = LetvLoginSdkManager.domainName + URL_HEAD + "updateUserInfo?";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("uid", uid));
        // The local IP is taken when the URL is built, so a URL kept and reused later carries the
        // address from build time.
        params.add(new BasicNameValuePair("ip", LetvUtils.getLocalIpAddress()));
        params.add(new BasicNameValuePair("gender", gender));
        params.add(new BasicNameValuePair("birthday", birthday));
        params.add(new BasicNameValuePair("nickname", nickName));
        params.add(new BasicNameValuePair("province", province));
        params.add(new BasicNameValuePair("city", city));
        // The session token is read from PreferencesManager at build time; the URL carries
        // whatever tk was stored at that moment.
        params.add(new BasicNameValuePair("tk", PreferencesManager.getInstance().getSso_tk()));
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        // Resulting query order: birthday, city, gender, ip, lang, nickname, province, tk, uid,
        // version.
        Collections.sort(params, new ComparatorValuePair(this));
        // Only the bare base address is logged, so uid, tk and profile values stay out of the log.
        LogInfo.log("ACCOUNT", "getUpdateUserInfoUrl url == " + url);
        return ParameterBuilder.getQueryUrl(params, url);
    }

    /**
     * 获取完整的所在地
     */
    public String getAreaUrl() {
        String url = LetvLoginSdkManager.domainName + URL_HEAD + "getArea";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("ACCOUNT", "getAreaUrl url == " + ParameterBuilder.getQueryUrl(params, url));
        return ParameterBuilder.getQueryUrl(params, url);
    }

    /**
     * 发送短信
     */
    public String getClientSendCodeUrl(String mobile, String captchaValue, String captchaId, String action) {
        // action is supplied by the caller here, while getClientSendEmailCodeUrl always fixes it
        // to "reg".
        String url = LetvLoginSdkManager.domainName + URL_HEAD + "clientSendCode?";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("action", action));
        params.add(new BasicNameValuePair("captchaId", captchaId));
        params.add(new BasicNameValuePair("captchaValue", captchaValue));
        // equipID here comes from generateDeviceId with the SDK manager instance, whereas the
        // login, token-check and several third-party builders send equipID as an empty string.
        params.add(new BasicNameValuePair("equipID", LetvUtils.generateDeviceId(LetvLoginSdkManager.instance)));// 生成的设备指纹 由generateDeviceId() 生成
        params.add(new BasicNameValuePair("equipType", LetvUtils.getDeviceName()));
        params.add(new BasicNameValuePair("imei", LetvUtils.getIMEI()));
        params.add(new BasicNameValuePair("ip", LetvUtils.getLocalIpAddress()));
        params.add(new BasicNameValuePair("mac", LetvUtils.getMacAddress()));
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("plat", LetvLoginSdkManager.platName));
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        // Names are compared with String.compareTo, so uppercase sorts before lowercase:
        // "captchaId" precedes "captchaValue" and "equipID" precedes "equipType". Full order:
        // action, captchaId, captchaValue, equipID, equipType, imei, ip, lang, mac, mobile, plat,
        // version.
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("ACCOUNT", "getClientSendCodeUrl url == " + ParameterBuilder.getQueryUrl(params, url));
        return ParameterBuilder.getQueryUrl(params, url);
    }

    /**
     * 邮箱验证码
     */
    public String getClientSendEmailCodeUrl(String email, String captchaValue, String captchaId) {
        String url = LetvLoginSdkManager.domainName + URL_HEAD + "sendEmailCode";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("email", email));
        params.add(new BasicNameValuePair("captchaId", captchaId));
        params.add(new BasicNameValuePair("captchaValue", captchaValue));
        params.add(new BasicNameValuePair("plat", LetvLoginSdkManager.platName));
        params.add(new BasicNameValuePair("ip", LetvUtils.getLocalIpAddress()));
        params.add(new BasicNameValuePair("action", "reg"));// 动作：注册
        params.add(new BasicNameValuePair("equipID", LetvUtils.generateDeviceId(LetvLoginSdkManager.instance)));// (设备指纹，可以在sdk内部生成)
        params.add(new BasicNameValuePair("equipType", LetvUtils.getDeviceName()));
        params.add(new BasicNameValuePair("imei", LetvUtils.getIMEI()));
        params.add(new BasicNameValuePair("mac", LetvUtils.getMacAddress()));
        // CURRENTAREA is sent as country here and in getServiceAgreementUrl only; getDomainName
        // takes its country from its argument instead.
        params.add(new BasicNameValuePair("country", LetvLoginSdkManager.CURRENTAREA));
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("LOGIN", "getClientSendEmailCodeUrl url == " + ParameterBuilder.getQueryUrl(params, url));
        return ParameterBuilder.getQueryUrl(params, url);
    }

    /**
     * 快速注册
     */
    public String getShortRegAndLoginBaseUrl() {

        // Returns the bare endpoint; the matching form fields come from
        // getShortRegAndLoginParameter.
        return LetvLoginSdkManager.domainName + URL_HEAD + "mobileShortRegAndLogin";
    }

    public HashMap<String, String> getShortRegAndLoginParameter(String verify, String captchaId, String mobile, String code) {
        // A HashMap keeps no order and nothing here sorts it, unlike the query builders; each key
        // is put once, so no value is overwritten.
        HashMap<String, String> hashMap = new HashMap<String, String>();

        hashMap.put("mobile", mobile);
        LogInfo.log("LOGIN  phone", mobile);
        hashMap.put("code", code);
        // The verify argument is sent under captchaValue, while captchaId and code keep their own
        // names.
        hashMap.put("captchaValue", verify);
        hashMap.put("captchaId", captchaId);
        hashMap.put("plat", LetvLoginSdkManager.platName);
        hashMap.put("action", "shortloginreg");
        hashMap.put("ip", LetvUtils.getLocalIpAddress());
        hashMap.put("equipType", LetvUtils.getDeviceName());
        // equipID is an empty string here, not the generated fingerprint that getClientSendCodeUrl
        // sends.
        hashMap.put("equipID", "");
        hashMap.put("mac", LetvUtils.getMacAddress());
        hashMap.put("imei", LetvUtils.getIMEI());
        hashMap.put("lang", LetvLoginSdkManager.LANGUAGE);
        hashMap.put(PUBLIC_PARAMETERS.VERSION_KEY, "3.0");
        return hashMap;
    }

    /**
     * 用户名及密码注册
     */
    public String getRegisterBaseUrl() {

        return LetvLoginSdkManager.domainName + URL_HEAD + "regUser";
    }

    public HashMap<String, String> getRegisterParameter(String code, String userName, String userPassword, String verify) {

        HashMap<String, String> hashMap = new HashMap<String, String>();

        // Argument names differ from keys: userName goes to loginname, verify to code, and code to
        // softID, so swapping arguments at a call site sends values under the wrong keys.
        hashMap.put("loginname", userName);
        hashMap.put("password", userPassword);
        hashMap.put("plat", LetvLoginSdkManager.platName);
        hashMap.put("code", verify);
        hashMap.put("ip", LetvUtils.getLocalIpAddress());

        hashMap.put("mac", LetvUtils.getMacAddress());
        hashMap.put("imei", LetvUtils.getIMEI());
        // Two device values are sent: deviceid from generate_DeviceId and an empty equipID.
        hashMap.put("deviceid", LetvUtils.generate_DeviceId());
        hashMap.put("equipID", "");
        hashMap.put("softID", code);

        hashMap.put("lang", LetvLoginSdkManager.LANGUAGE);
        hashMap.put(PUBLIC_PARAMETERS.VERSION_KEY, "3.0");

        return hashMap;
    }

    /**
     * 登录接口
     */
    public String getLoginBaseUrl() {

        return LetvLoginSdkManager.domainName + URL_HEAD + "login";
    }

    /**
     * 检查token是否有效
     */
    public String judgeLoginBaseUrl() {

        // Returns the bare endpoint; judgeLoginParameter supplies the fields for it.
        return LetvLoginSdkManager.domainName + URL_HEAD + "checkTk";
    }

    /**
     * 判断token是否过期
     */
    public HashMap<String, String> judgeLoginParameter(String token) {

        HashMap<String, String> hashMap = new HashMap<String, String>();
        // The token argument travels under the key tk, the same key the profile update reads from
        // PreferencesManager.
        hashMap.put("tk", token);
        hashMap.put("ip", LetvUtils.getLocalIpAddress());
        hashMap.put("plat", LetvLoginSdkManager.platName);
        hashMap.put("equipType", LetvUtils.getDeviceName());
        hashMap.put("equipID", "");
        hashMap.put("imei", LetvUtils.getIMEI());
        hashMap.put("mac", LetvUtils.getMacAddress());
        hashMap.put("lang", LetvLoginSdkManager.LANGUAGE);
        hashMap.put(PUBLIC_PARAMETERS.VERSION_KEY, "3.0");
        return hashMap;
    }

    /**
     * 登录参数
     */
    public HashMap<String, String> getLoginParameter(GSMInfo gsmInfo, String userName, String pwd, String verify, String loginCaptchaId, String code) {

        HashMap<String, String> hashMap = new HashMap<String, String>();
        // Keys are put in alphabetical order, but a HashMap does not keep insertion order, so the
        // map iterates in its own order when sent.
        hashMap.put("captchaId", loginCaptchaId);
        // gsmInfo must not be null because cid, lac, latitude and longitude are read from it; each
        // becomes text through + "" whatever its type.
        hashMap.put("cid", gsmInfo.cid + "");
        hashMap.put("equipType", LetvUtils.getDeviceName());
        hashMap.put("equipID", "");
        hashMap.put("imei", LetvUtils.getIMEI());
        hashMap.put("ip", LetvUtils.getLocalIpAddress());
        hashMap.put("lac", gsmInfo.lac + "");
        hashMap.put("lang", LetvLoginSdkManager.LANGUAGE);
        hashMap.put("latitude", gsmInfo.latitude + "");
        hashMap.put("loginname", userName);
        hashMap.put("longitude", gsmInfo.longitude + "");
        hashMap.put("mac", LetvUtils.getMacAddress());
        hashMap.put("password", pwd);
        hashMap.put("plat", LetvLoginSdkManager.platName);
        // code is sent as softID and verify as verify, while the captcha id comes from
        // loginCaptchaId.
        hashMap.put("softID", code);
        hashMap.put("verify", verify);
        hashMap.put(PUBLIC_PARAMETERS.VERSION_KEY, "3.0");
        return hashMap;
    }

    /**
     * 获取验证码
     */
    public String getCaptchaUrl() {
        String url = LetvLoginSdkManager.domainName + URL_HEAD + "getCaptcha";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        // Query order after sorting: lang, version.
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("ACCOUNT", "getCaptchaUrl url == " + ParameterBuilder.getQueryUrl(params, url));
        return ParameterBuilder.getQueryUrl(params, url);
    }

    public String getCountryArea() {
        String url = LetvLoginSdkManager.domainName + URL_HEAD + "getCountry";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        // Query order after sorting: lang, version.
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("ACCOUNT", "getCountryAreaUrl url == " + ParameterBuilder.getQueryUrl(params, url));
        return ParameterBuilder.getQueryUrl(params, url);
    }

    /**
     * 新浪微博登录
     */
    public String getSinaWeiboLoginUrl(String token, String id) {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("access_token", token));
        // token is sent as access_token and id as uid.
        params.add(new BasicNameValuePair("uid", id));
        params.add(new BasicNameValuePair("plat", LetvLoginSdkManager.platName));
        params.add(new BasicNameValuePair("equipType", LetvUtils.getDeviceName()));
        params.add(new BasicNameValuePair("equipID", ""));
        params.add(new BasicNameValuePair("imei", LetvUtils.getIMEI()));
        params.add(new BasicNameValuePair("mac", LetvUtils.getMacAddress()));
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        // Query order: access_token, equipID, equipType, imei, lang, mac, plat, uid, version.
        Collections.sort(params, new ComparatorValuePair(this));
        // Only the sso-resolved base is logged, so the access token stays out of the log while the
        // returned URL carries it.
        LogInfo.log("ACCOUNT", "getSinaWeiboLoginUrl url == " + sso("https://sso.signin.example/oauth/appssosina"));
        return ParameterBuilder.getQueryUrl(params, sso("https://sso.signin.example/oauth/appssosina"));
    }

    /**
     * qq登录
     */
    public String getQQLoginUrl(String token, String id, String appId) {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("access_token", token));
        // id is sent as openid and appId as appkey.
        params.add(new BasicNameValuePair("openid", id));
        params.add(new BasicNameValuePair("appkey", appId));
        params.add(new BasicNameValuePair("plat", LetvLoginSdkManager.platName));
        params.add(new BasicNameValuePair("equipType", LetvUtils.getDeviceName()));
        params.add(new BasicNameValuePair("equipID", ""));
        params.add(new BasicNameValuePair("imei", LetvUtils.getIMEI()));
        params.add(new BasicNameValuePair("mac", LetvUtils.getMacAddress()));
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        // Query order: access_token, appkey, equipID, equipType, imei, lang, mac, openid, plat,
        // version.
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("ACCOUNT", "getQQLoginUrl url == " + sso("https://sso.signin.example/oauth/appssoqq"));
        return ParameterBuilder.getQueryUrl(params, sso("https://sso.signin.example/oauth/appssoqq"));
    }

    /**
     * 微信登录
     */
    public String getWeixinLoginUrl(String token, String id) {
        // Sends fewer device fields than the Sina Weibo and QQ builders: no equipType, equipID,
        // imei or mac.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("access_token", token));
        params.add(new BasicNameValuePair("openid", id));
        params.add(new BasicNameValuePair("plat", LetvLoginSdkManager.platName));
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("ACCOUNT", "getWeixinLoginUrl url == " + sso("https://sso.signin.example/oauth/appssoweixin"));
        return ParameterBuilder.getQueryUrl(params, sso("https://sso.signin.example/oauth/appssoweixin"));
    }

    /**
     * facebook登录
     */
    public String getFacebookLoginUrl(String token) {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The single token travels under oauth_token, not access_token as in the other social
        // logins.
        params.add(new BasicNameValuePair("oauth_token", token));// facebook提供的token
        params.add(new BasicNameValuePair("plat", LetvLoginSdkManager.platName));
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("ACCOUNT", "getFacebookLoginUrl url == " + sso("https://sso.signin.example/oauth/appssofacebook"));
        return ParameterBuilder.getQueryUrl(params, sso("https://sso.signin.example/oauth/appssofacebook"));
    }

    /**
     * google登录
     */
    public String getGoogleLoginUrl(String token) {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The token goes under id_token, and the local IP is sent under clientip rather than ip.
        params.add(new BasicNameValuePair("id_token", token));
        params.add(new BasicNameValuePair("clientip", LetvUtils.getLocalIpAddress()));
        params.add(new BasicNameValuePair("plat", LetvLoginSdkManager.platName));
        params.add(new BasicNameValuePair("lang", LetvLoginSdkManager.LANGUAGE));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        Collections.sort(params, new ComparatorValuePair(this));
        LogInfo.log("ACCOUNT", "getGoogleLoginUrl url == " + sso("https://sso.signin.example/oauth/appssogoogle"));
        return ParameterBuilder.getQueryUrl(params, sso("https://sso.signin.example/oauth/appssogoogle"));
    }

    /**
     * 根据微信code获取access_token
     */
    public String getWXTokenByCode(int os, String code, String appId, String appsecret, String grantType) {
        // No sort is applied, so the query follows add order: code, appid, secret, grant_type,
        // version.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("code", code));
        params.add(new BasicNameValuePair("appid", appId));
        params.add(new BasicNameValuePair("secret", appsecret));
        params.add(new BasicNameValuePair("grant_type", grantType));
        params.add(new BasicNameValuePair(PUBLIC_PARAMETERS.VERSION_KEY, "3.0"));
        // 只记录不含参数的地址，避免把secret写进日志
        LogInfo.log("ACCOUNT", "getWXTokenByCode url == " + "https://api.weixin.qq.com/sns/oauth2/access_token");
        // This address is not passed through sso, so the system property does not redirect it.
        return ParameterBuilder.getQueryUrl(params, "https://api.weixin.qq.com/sns/oauth2/access_token");
    }

    /* ---------------------------------------- 接入超级ID平台 ---------------------------------------- */
    /**
     * 根据thirdType和thirdCode获取第三方token
     */
    public String getSupperIdLoginTokenByCodeBaseUrl() {
        // sso rewrites the "/Oauth/" prefix and the endpoint name is appended afterwards, so with
        // base B the result is B + "/Oauth/getThirdAccessTokenByCode".
        return sso("https://sso.account.example/Oauth/") + "getThirdAccessTokenByCode";
    }

    public HashMap<String, String> getSupperIdLoginTokenByCodeParameter(String code) {

        HashMap<String, String> hashMap = new HashMap<String, String>();
        // 超级ID平台定义的第三方平台类型
        String thirdTypeId = "21";

        // The same thirdType literal appears in all three super-ID maps, so changing it means
        // editing each one.
        hashMap.put("thirdType", thirdTypeId);
        hashMap.put("thirdCode", code);

        // appId, appSecret and appSignToken are read from static fields at call time; these maps
        // carry no lang or version key, unlike the account-server maps.
        hashMap.put("appId", LetvLoginSdkManager.SuperId_appID);
        hashMap.put("appSecret", LetvLoginSdkManager.SuperId_appsecret);
        hashMap.put("appSignToken", LetvLoginSdkManager.SuperId_appSignToken);// 在超级ID平台创建应用获取
        hashMap.put("plat", LetvLoginSdkManager.platName);

        return hashMap;
    }

    /**
     * 将第三方账号与已登录账号绑定
     */
    public String getSupperIdLoginBindBaseUrl() {
        // Built the same way as the other super-ID addresses: sso on the shared prefix, then the
        // endpoint name appended.
        return sso("https://sso.account.example/Oauth/") + "oauthBindLetvAndThird";
    }

    public HashMap<String, String> getSupperIdLoginBindParameter(String rawStr, String loginStr) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // 超级ID平台定义的第三方平台类型
        String thirdTypeId = "21";
        hashMap.put("thirdType", thirdTypeId);
        // rawStr is sent as thirdTk and loginStr as ssoTk, so the argument order decides which
        // token lands under which key.
        hashMap.put("thirdTk", rawStr);
        hashMap.put("ssoTk", loginStr);
        hashMap.put("appId", LetvLoginSdkManager.SuperId_appID);
        hashMap.put("appSecret", LetvLoginSdkManager.SuperId_appsecret);
        hashMap.put("appSignToken", LetvLoginSdkManager.SuperId_appSignToken);// 在超级ID平台创建应用获取
        hashMap.put("plat", LetvLoginSdkManager.platName);
        return hashMap;
    }

    /**
     * 检查第三方用户是否已绑定账号
     */
    public String getSupperIdLoginCheckBindBaseUrl() {
        // With base B this yields B + "/Oauth/checkThirdUserHasBindLetv".
        return sso("https://sso.account.example/Oauth/") + "checkThirdUserHasBindLetv";
    }

    public HashMap<String, String> getSupperIdLoginCheckBindParameter(String msg) {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // 超级ID平台定义的第三方平台类型
        String thirdTypeId = "21";
        hashMap.put("thirdType", thirdTypeId);
        // The msg argument is sent as thirdTk; no ssoTk is included, unlike the bind map.
        hashMap.put("thirdTk", msg);

        hashMap.put("appId", LetvLoginSdkManager.SuperId_appID);
        hashMap.put("appSecret", LetvLoginSdkManager.SuperId_appsecret);
        hashMap.put("appSignToken", LetvLoginSdkManager.SuperId_appSignToken);// 在超级ID平台创建应用获取
        hashMap.put("plat", LetvLoginSdkManager.platName);
        return hashMap;
    }

    /**
     * 按参数名排序
     */
    public static class ComparatorValuePair implements Comparator<BasicNameValuePair> {

        final LoginSdkApi api;

        public ComparatorValuePair(LoginSdkApi api) {
            this.api = api;
        }

        @Override
        public int compare(BasicNameValuePair lhs, BasicNameValuePair rhs) {
            // Compares names only and ignores values; the comparison is case-sensitive, and
            // because Collections.sort is stable, pairs with equal names keep the order they were
            // added in.
            return lhs.getName().compareTo(rhs.getName());
        }

    }

    /**
     * 公共参数接口
     */
    public interface PUBLIC_PARAMETERS {

        public static final String CTL_KEY = "ctl";

        public static final String MOD_KEY = "mod";

        public static final String ACT_KEY = "act";

        public static final String ID_KEY = "id";

        public static final String MARKID_KEY = "markid";

        public static final String PCODE_KEY = "pcode";

        /**
         * The version pair with value "3.0" is added by most builders here; the super-ID parameter
         * maps and the bare base-URL methods do not include it.
         */
        public static final String VERSION_KEY = "version";

        public static final String CT_KEY = "ct";

        public static final String LUAMOD_KEY = "luamod";

    }
}
