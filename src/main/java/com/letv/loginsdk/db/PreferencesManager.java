/*
 * Stores and reads the login SDK's local settings in three SharedPreferences files: one for the
 * User-Agent, one for location data, and one for personal-centre values such as the SSO token,
 * time stamps, the selected area and the SMS id. Callers go through getInstance, which binds a
 * shared static context the first time it runs. After that, each getter and setter reads or writes
 * a single key. The User-Agent pair uses the platform SharedPreferences API directly with
 * MODE_MULTI_PROCESS, and every other call goes through SharedPreferenceUtils. Getters return "",
 * false or 0 when a key was never written.
 */
package com.letv.loginsdk.db;

import android.content.Context;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.utils.LogInfo;
import com.letv.loginsdk.utils.SharedPreferenceUtils;

/**
 * 首选项管理类
 */
public class PreferencesManager {

    /**
     * 设置首选项名称
     */
    private static final String SETTINGS = "letvloginsdk_settings";


    /** 百度定位,首选项名称 **/
    private static final String BD_LOCATION = "letvloginsdk_bd_location";

    /** 个人中心,首选项名称 **/
    private static final String PERSONAL_CENTER_SP_NAME = "letvloginsdk_personal_center";

    /**
     * Static, so it is shared by every use of the class; only the private constructor sets it.
     */
    private static Context context;

    private static PreferencesManager instance;

    private PreferencesManager(Context context) {
        PreferencesManager.context = context;
    }

    /**
     * 获取实例对象
     */
    public static PreferencesManager getInstance() {
        // The check is on context, not on instance: a new instance is built only while no context
        // is set, and later calls return the one already made.
        if (null == context) {
            // LetvLoginSdkManager.getInstance() is what gets passed in as the Context here.
            instance = new PreferencesManager(LetvLoginSdkManager.getInstance());
        }
        return instance;
    }

    // 存sso_tk
    public String getSso_tk() {
        String token = (String) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "sso_tk", "");
        return token;
    }

    public void setSso_tk(String sso_tk) {
        // Logs only whether the token is null, writing "***" in place of any real value.
        LogInfo.log("token == " + (sso_tk == null ? "null" : "***"));
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "sso_tk", sso_tk);
    }

    public void deleteSso_tk() {
        // Passes only the context to SharedPreferenceUtils.clear, with no preferences file name,
        // unlike the get and put calls.
        SharedPreferenceUtils.clear(context);
    }

    /**
     * 获取User-Agent
     * 
     * @return
     */
    public String getUA() {
        // Reads the settings file directly rather than through SharedPreferenceUtils, and returns
        // "" when nothing is stored.
        String ua = context.getSharedPreferences(SETTINGS, Context.MODE_MULTI_PROCESS).getString("User-agent", "");
        return ua;
    }

    public void setUA(String ua) {
        // commit writes synchronously before returning.
        context.getSharedPreferences(SETTINGS, Context.MODE_MULTI_PROCESS).edit().putString("User-agent", ua)
                .commit();
    }

    /** 经纬定位 */
    // 定位城市
    public String getLocationCity() {
        String city = (String) SharedPreferenceUtils.get(context, BD_LOCATION, "locationCity", "");
        return city;
    }

    public void setLocationCity(String city) {
        SharedPreferenceUtils.put(context, BD_LOCATION, "locationCity", city);
    }

    // 经度
    public String getLocationLongitude() {
        String mlocationLongitude = (String) SharedPreferenceUtils.get(context, BD_LOCATION, "mlocationLongitude", "");
        return mlocationLongitude;
    }

    public void setLocationLongitude(String mLocationLongitude) {
        SharedPreferenceUtils.put(context, BD_LOCATION, "mlocationLongitude", mLocationLongitude);
    }

    // 纬度
    public String getLocationLatitude() {
        String mlocationLatitude = (String) SharedPreferenceUtils.get(context, BD_LOCATION, "mlocationLatitude", "");
        return mlocationLatitude;
    }

    public void setLocationLatitude(String mLocationLatitude) {
        SharedPreferenceUtils.put(context, BD_LOCATION, "mlocationLatitude", mLocationLatitude);
    }

    public void setGeoCode(String geoCode) {
        SharedPreferenceUtils.put(context, BD_LOCATION, "geoCode", geoCode);
    }

    public String getGeoCode() {
        String geoCode = (String) SharedPreferenceUtils.get(context, BD_LOCATION, "geoCode", "");
        return geoCode;
    }

    // 定位状态
    public boolean getLocationState() {
        // The result of SharedPreferenceUtils.get is cast to Boolean, so the stored value must
        // have been written as a boolean, as setLocationState does.
        boolean mLocationState = (Boolean) SharedPreferenceUtils.get(context, BD_LOCATION, "locationState", false);
        return mLocationState;
    }

    public void setLocationState(boolean mLocationState) {
        SharedPreferenceUtils.put(context, BD_LOCATION, "locationState", mLocationState);
    }

    /** 个人中心 */
    // 存取SCTime[时间]
    public long getSCTime() {
        // The default is written as (long) 0 so that it boxes to a Long and matches the (Long)
        // cast; a plain 0 would box to Integer.
        long SCTime = (Long) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "SCTime", (long) 0);
        return SCTime;
    }

    public void setSCTime(long cur_time) {
        LogInfo.log("setSCTime == " + cur_time);
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "SCTime", cur_time);
    }

    // 存取当前客户端的Time[时间]
    public long getClientTime() {
        long clientTime = (Long) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "ClientTime", (long) 0);
        return clientTime;
    }

    public void setClientTime(long cur_Clienttime) {
        // Logged under the label ServerTime, while the value is stored under the ClientTime key.
        LogInfo.log("ServerTime == " + cur_Clienttime);
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "ClientTime", cur_Clienttime);
    }

    /** 获取和保存 ,选择的区域的 国旗,英文简写，区域码 */
    public String getCurrentAreaShortName() {
        // The area short name, code and image URL are kept as three separate keys, and each setter
        // writes only its own key.
        String currentAreaShortName = (String) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME,
                "currentareaShortName", "");
        return currentAreaShortName;
    }

    public void setCurrentAreaShortName(String currentAreaShortName) {
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "currentareaShortName", currentAreaShortName);
    }

    public String getCurrentAreaCode() {
        String currentAreaCode = (String) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "currentareaCode",
                "");
        return currentAreaCode;
    }

    public void setCurrentAreaCode(String currentAreaCode) {
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "currentareaCode", currentAreaCode);
    }

    public String getCurrentAreaImageUrl() {
        String currentareaImageUrl = (String) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME,
                "currentareaImageUrl", "");
        return currentareaImageUrl;
    }

    public void setCurrentAreaImageUrl(String currentareaImageUrl) {
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "currentareaImageUrl", currentareaImageUrl);
    }

    /** 获取，更新当前语言是否发生变化 */
    public boolean getCurrentLanguageHasChanged() {
        // Defaults to false when the flag was never saved.
        boolean isLanguageHasChanged = (Boolean) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME,
                "currentlanguagehaschanged", false);
        return isLanguageHasChanged;
    }

    public void setCurrentLanguageHasChanged(boolean isHasChanged) {
        LogInfo.log("YDD", "存储语言值== " + isHasChanged);
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "currentlanguagehaschanged", isHasChanged);
    }

    /** 设置和获取当前语言的SmsId */
    public String getSmsId() {
        String smsId = (String) SharedPreferenceUtils.get(context, PERSONAL_CENTER_SP_NAME, "SMSId", "");
        return smsId;
    }

    public void setSmsId(String smsId) {
        // Unlike setSso_tk, this logs the value as it is.
        LogInfo.log("smsId == " + smsId);
        SharedPreferenceUtils.put(context, PERSONAL_CENTER_SP_NAME, "SMSId", smsId);
    }

}
