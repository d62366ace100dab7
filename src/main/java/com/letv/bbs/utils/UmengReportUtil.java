/*
 * Sends app usage statistics to the Umeng analytics SDK (MobclickAgent and OnlineConfigAgent)
 * through one shared instance that getInstance creates on first use and keeps for the rest of the
 * process. Callers first call init, then onMainActivityCreate fetches Umeng online parameters once
 * and registers a listener, and uploadAppExit tells the SDK the process is ending and removes that
 * listener again. Most upload methods build a HashMap holding a widgetId, a description and the
 * caller's values, then hand it to uploadEvent, which logs the pairs and forwards them with an
 * event id to MobclickAgent.onEvent. The static helpers checkPermission and getDeviceInfo need no
 * instance and build a JSON device identifier on their own.
 */
package com.letv.bbs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.letv.bbs.account.AccountHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class UmengReportUtil {
    /**
     * Log tag passed to every LemeLog call in this class, so all lines from this reporter share
     * one tag.
     */
    private static final String TAG = UmengReportUtil.class.getSimpleName();

    private static final boolean DEBUG = false;
    private static final boolean isOff = false;
    /**
     * Shared instance, created by the first getInstance call and never replaced, so the Context
     * from that first call is the one every later report uses.
     */
    private static UmengReportUtil mInstance = null;
    /**
     * Context handed to every MobclickAgent call and to AccountHelper; it is the reference given
     * to the constructor, not a copy.
     */
    private Context mContext;

    /**
     * Set by the first onMainActivityCreate so the online-config fetch and listener registration
     * run once, and checked by uploadAppExit so the listener is only removed after it was
     * registered; nothing clears it again.
     */
    private boolean isUploadOnlineConfig = false;    // 是否上传了online config

    private static final String EXCEPTION = "Exception";
    private static final String PUSH = "push";
    private static final String CLICK = "click";
    private static final String EXPOSE = "expose";
    private static final String REFRESH = "Refresh";
    private static final String SEARCHRESULT = "SearchResult";
    private static final String SEND = "Send";
    private static final String UPGRADE = "Upgrade";
    /**
     * OPEN and CLOSE are the two event ids uploadPushSwitch chooses between based on its boolean
     * argument.
     */
    private static final String OPEN = "open";
    private static final String CLOSE = "close";

    private static final String CLEARMEMORY = "ClearMemory";

    /**
     * Private so the only way to get an object is getInstance.
     */
    private UmengReportUtil(Context context) {
        mContext = context;
    }

    /**
     * On Android M and later the context is asked whether this process or its caller currently
     * holds the permission, which reflects runtime grants; below M the PackageManager is asked
     * whether this package was granted it. Either branch returns true only on PERMISSION_GRANTED
     * and false in every other case. The annotation only silences lint's NewApi check for the
     * version-guarded branch.
     */
    @SuppressLint("NewApi")
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            } else {
                result = false;
            }
        } else {
            // Pre-M branch: permissions are granted at install time, so checking the package by
            // name is enough.
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns a JSON string with a "mac" field and a "device_id" field, where device_id is the
     * first usable value of the phone's device id, the Wi-Fi MAC address and
     * Settings.Secure.ANDROID_ID. Any exception raised while building it is printed and null is
     * returned, so callers must be ready for null.
     */
    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Starts as null so that, without READ_PHONE_STATE, the later fallbacks decide the id
            // instead of the telephony service.
            String device_id = null;
            //针对Android 6.0以上 检查是否正在读取手机状态
            if (checkPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }

            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            String mac = wifi.getConnectionInfo().getMacAddress();
            // The MAC is stored exactly as read, even when it is the fixed value tested below;
            // only the choice of device_id skips that value.
            json.put("mac", mac);

            // Fallback order for device_id: phone id first, then the MAC address, then ANDROID_ID,
            // each used only if the one before is null or empty (or the MAC is the fixed placeholder).
            if (TextUtils.isEmpty(device_id) && !"02:00:00:00:00:00".equals(mac)) {
                // Example: without phone permission device_id is null; a MAC of
                // "aa:bb:cc:dd:ee:ff" is then used as device_id, while the fixed value falls
                // through to ANDROID_ID.
                device_id = mac;
            }

            // Reached when neither the phone id nor a usable MAC was found.
            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            // With org.json, putting a null value removes the key, so if ANDROID_ID is also null
            // the output has no device_id field at all.
            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Lazy singleton: the first call builds the instance with its context, and every later call
     * ignores its argument and returns that same object.
     */
    public static UmengReportUtil getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new UmengReportUtil(context);
        }

        return mInstance;
    }

    /**
     * Turns off the SDK's automatic per-Activity page tracking, so page statistics come only from
     * uploadPageStart and uploadPageEnd, while session time still comes from uploadActivityStart
     * and uploadActivityEnd.
     */
    public void init() {
        LemeLog.printI(TAG, "init");

        MobclickAgent.openActivityDurationTrack(false);

    }

    /**
     * On the first call it fetches Umeng online parameters and registers configureListener, then
     * sets the flag; every later call only logs. The flag is set after both calls, so if either
     * throws the next call tries again.
     */
    public void onMainActivityCreate() {
        LemeLog.printI(TAG, "onMainActivityCreate isUploadOnlineConfig=" + isUploadOnlineConfig);
        // 从友盟在线获取参数,只执行一次
        if (!isUploadOnlineConfig) {
            OnlineConfigAgent.getInstance().updateOnlineConfig(mContext);
            setOnlineConfigListener();
            isUploadOnlineConfig = true;
        }
    }

    /**
     * The activity name is only logged; MobclickAgent.onResume gets the stored context, so it
     * should be paired with uploadActivityEnd from the same screen.
     */
    public void uploadActivityStart(String activityName) {
        LemeLog.printI(TAG, "uploadActivityStart activityName=" + activityName);
        MobclickAgent.onResume(mContext);
    }

    public void uploadActivityEnd(String activityName) {
        LemeLog.printI(TAG, "uploadActivityEnd activityName=" + activityName);
        MobclickAgent.onPause(mContext);
    }

    /**
     * Umeng pairs page start and end by name, so uploadPageEnd must receive the same pageName
     * string.
     */
    public void uploadPageStart(String pageName) {
        LemeLog.printI(TAG, "uploadPageStart pageName=" + pageName);
        MobclickAgent.onPageStart(pageName); // 统计页面
    }

    public void uploadPageEnd(String pageName) {
        LemeLog.printI(TAG, "uploadPageEnd pageName=" + pageName);
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * onKillProcess lets the SDK save pending statistics before the process ends. The listener is
     * removed only if onMainActivityCreate registered it, and the flag stays true afterwards, so a
     * later onMainActivityCreate on this instance will not register it again.
     */
    public void uploadAppExit() {
        LemeLog.printI(TAG, "uploadAppExit");
        MobclickAgent.onKillProcess(mContext);
        if (isUploadOnlineConfig) {
            removeOnlineConfigListener();
        }
    }

    //监听友盟在线参数
    UmengOnlineConfigureListener configureListener = new UmengOnlineConfigureListener() {
        @Override
        public void onDataReceived(JSONObject json) {
            LemeLog.printD(TAG, "onDataReceived json=" + json);
        }
    };

    /**
     * Public and not guarded by isUploadOnlineConfig, so calling it directly registers the
     * listener whatever the flag says.
     */
    public void setOnlineConfigListener() {
        OnlineConfigAgent.getInstance().setOnlineConfigListener(configureListener);
    }

    public void removeOnlineConfigListener() {
        OnlineConfigAgent.getInstance().removeOnlineConfigListener();
    }

    /**
     * Records a social share: "wechatGroup" maps to WEIXIN_CIRCLE and "weibo" to SINA_WEIBO, both
     * tagged with the user id from AccountHelper. Any other name leaves data null and sends
     * nothing, and a null or empty name is rejected with an error log before the account lookup.
     */
    public void uploadSociety(String appName) {
        if (TextUtils.isEmpty(appName)) {
            LemeLog.printE(TAG, "uploadSociety appName is null!");
            return;
        }

        String userId = AccountHelper.getInstance(mContext).getUserId();
        LemeLog.printI(TAG, "uploadSociety appName=" + appName + ", userId=" + userId);
        UMPlatformData data = null;
        if ("wechatGroup".equals(appName)) {
            data = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE, userId);
        } else if ("weibo".equals(appName)) {
            data = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, userId);
        }

        if (data != null) {
            MobclickAgent.onSocialEvent(mContext, data);
        }

    }

    /**
     * 自定义事件统计，用来统计事件发生的次数
     *
     */
    private void uploadEvent(String eventId, HashMap map) {
        // Builds a readable log line from the attribute map and sends the event with the map when
        // one is given, or with the event id alone when map is null. Keys and values are cast to
        // String, so every map must hold only strings; all callers in this class pass
        // HashMap<String, String>.
        StringBuffer log = new StringBuffer();
        log.append("uploadEvent eventId=").append(eventId).append(", ");
        if (map != null) {
            Iterator iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String val = (String) entry.getValue();
                // Example: uploadHomePageExpose produces "uploadEvent eventId=expose, widgetId=1
                // description=HomePageExpose ", with the pairs in HashMap iteration order, which
                // is not fixed.
                log.append(key).append("=").append(val).append(" ");
            }
            // The caller's map is passed to MobclickAgent as it is; a null value such as a missing
            // crash reason is sent as a null attribute.
            MobclickAgent.onEvent(mContext, eventId, map);
            LemeLog.printI(TAG, log.toString());
        } else {
            LemeLog.printI(TAG, log.toString());
            MobclickAgent.onEvent(mContext, eventId);
        }
    }

    /**
     * APP崩溃统计
     *
     * @param crashReason
     *            崩溃原因描述
     */
    public void uploadCrash(String crashReason) {
        // Crash reports use the event id "Exception", with the caller's reason under "type" and a
        // fixed "Crash" description.
        String eventId = "Exception";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", crashReason);
        map.put("description", "Crash");
        uploadEvent(eventId, map);
        // uploadEvent has already logged every attribute, so this second line only adds a tag
        // naming the method; the other upload methods follow the same pattern.
        LemeLog.printI(TAG, "uploadCrash type=" + crashReason);
    }

    /**
     * push消息接收到统计
     *
     * @param id
     *            消息ID
     * @param contentTitle
     *            消息标题
     * @param contentText
     *            消息内容
     * @param result
     *            是否推送
     */
    public void uploadPush(String id, String contentTitle, String contentText, String result) {
        // A received push is reported with its id, title, text and the caller's result string,
        // under event id "push".
        String eventId = "push";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("messageId", id);
        map.put("contentTitle", contentTitle);
        map.put("contentText", contentText);
        map.put("result", result);
        map.put("description", "Push");
        uploadEvent(eventId, map);
        LemeLog.printI(TAG, "uploadPush messageId=" + id + ", contentTitle=" + contentTitle + ", contentText=" + contentText + ", result=" + result);
    }

    /**
     * push消息点击统计
     *
     * @param id
     *            消息ID
     * @param contentTitle
     *            消息标题
     * @param contentText
     *            消息内容
     *
     */
    public void uploadPushClick(String id, String contentTitle, String contentText) {
        // Push clicks share event id "click" with UI clicks; the fixed widgetId "W" and the
        // "PushClick" description tell them apart.
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "W");
        map.put("messageId", id);
        map.put("contentTitle", contentTitle);
        map.put("contentText", contentText);
        map.put("description", "PushClick");
        uploadEvent(eventId, map);
        LemeLog.printI(TAG, "uploadPushClick messageId=" + id + ", contentTitle=" + contentTitle + ", contentText=" + contentText);
    }

    /**
     * 首页主屏幕曝光
     *
     */
    public void uploadHomePageExpose() {
        // Page exposures use event id "expose", and the widgetId names the screen, here "1".
        String eventId = "expose";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1");
        map.put("description", "HomePageExpose");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageExpose");
    }

    /**
     * 启动页关闭按钮点击
     *
     */
    public void uploadGuidePageSkipClick(int pageIndex) {
        // Maps the guide page index to a widgetId: 0 to "0.1", 1 to "0.2", 2 to "0.3", and any
        // other value, negative ones included, to "0.0". For example pageIndex 1 sends widgetId
        // "0.2". Every branch overwrites the initial value.
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        String widgetId = "0.1";
        switch (pageIndex) {
            case 0:
                widgetId = "0.1";
                break;
            case 1:
                widgetId = "0.2";
                break;
            case 2:
                widgetId = "0.3";
                break;
            default:
                widgetId = "0.0";
                break;
        }
        map.put("widgetId", widgetId);
        map.put("description", "SkipClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadGuidePageSkipClick pageIndex=" + pageIndex);
    }

    /**
     * 登录页曝光
     *
     */
    public void uploadLoginPageExpose() {
        String eventId = "expose";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "R");
        map.put("description", "LoginPageExpose");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadLoginPageExpose");
    }

    /**
     * 首页底部导航按钮点击：第一个为index=0，以此类推
     *
     */
    public void uploadBottomTabClick(int index) {
        // Tab index n in 0 to 4 becomes widgetId "1.0." followed by n+1, so index 3 sends "1.0.4";
        // any index outside that range sends "1.0.0".
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        String widgetId = "1.0.1";
        switch (index) {
            case 0:
                widgetId = "1.0.1";
                break;
            case 1:
                widgetId = "1.0.2";
                break;
            case 2:
                widgetId = "1.0.3";
                break;
            case 3:
                widgetId = "1.0.4";
                break;
            case 4:
                widgetId = "1.0.5";
                break;
            default:
                widgetId = "1.0.0";
                break;
        }
        map.put("widgetId", widgetId);
        map.put("description", "BottomTabClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadBottomTabClick tabIndex=" + index);
    }

    /**
     * 首页社区入口点击
     *
     */
    public void uploadHomePageGroupEntranceClick() {
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.1.1");
        map.put("description", "HomePageGroupEntranceClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageGroupEntranceClick");
    }

    /**
     * 首页焦点图点击
     *
     */
    public void uploadHomePageFocusPictureClick(String pictureId, String title) {
        // Sends the focus picture's id and title along with the fixed widgetId "1.1.2".
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.1.2");
        map.put("pictureId", pictureId);
        map.put("title", title);
        map.put("description", "HomePageFocusPictureClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageFocusPictureClick pictureId=" + pictureId + ", title=" + title);
    }

    /**
     * 首页 社区栏目点击
     *
     */
    public void uploadHomePageGroupMenuClick(String categoryId) {
        // The category id is sent as given, with no check for null or empty.
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.1.1.1");
        map.put("categoryId", categoryId);
        map.put("description", "HomePageGroupMenuClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageGroupMenuClick categoryId=" + categoryId);
    }

    /**
     * 首页搜索框曝光
     *
     */
    public void uploadHomePageSearchExpose() {
        // Shares widgetId "1.1.3" with uploadHomePageSearchResult; the event ids ("expose" and
        // "SearchResult") keep the two apart.
        String eventId = "expose";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.1.3");
        map.put("description", "SearchExpose");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageSearchExpose");
    }

    /**
     * 首页搜索结果
     *
     */
    public void uploadHomePageSearchResult(String searchTerm, String result) {
        // The result is whatever string the caller passes; it is not derived from the search term.
        String eventId = "SearchResult";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.1.3");
        map.put("searchTerm", searchTerm);
        map.put("result", result);
        map.put("description", "SearchResult");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageSearchResult searchTerm=" + searchTerm + ", result=" + result);
    }

    /**
     * 首页搜索结果-主题点击
     *
     */
    public void uploadHomePageSearchResultClick(String topicId, String topicTitle, String searchTerm) {
        // Sends the clicked topic together with the term that found it, so clicks can be tied to
        // searches.
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.1.3.1");
        map.put("topicId", topicId);
        map.put("topicTitle", topicTitle);
        map.put("searchTerm", searchTerm);
        map.put("description", "SearchResultClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageSearchResultClick topicId=" + topicId + ", topicTitle=" + topicTitle + ", searchTerm=" + searchTerm);
    }

    /**
     * 首页搜索框-返回主页点击
     *
     */
    public void uploadHomePageSearchBackClick(String searchTerm) {
        // The back, hot-search and search-button clicks below use the same attribute layout and
        // differ only in widgetId and description.
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.1.3.2");
        map.put("searchTerm", searchTerm);
        map.put("description", "SearchBackClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageSearchBackClick searchTerm=" + searchTerm);
    }

    /**
     * 首页搜索框-热搜点击
     *
     */
    public void uploadHomePageSearchRecommendClick(String searchTerm) {
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.1.3.3");
        map.put("searchTerm", searchTerm);
        map.put("description", "SearchRecommendClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageSearchRecommendClick searchTerm=" + searchTerm);
    }

    /**
     * 首页搜索按钮点击
     *
     */
    public void uploadHomePageSearchClick(String searchTerm) {
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.1.5");
        map.put("searchTerm", searchTerm);
        map.put("description", "SearchClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageSearchClick searchTerm=" + searchTerm);
    }

    /**
     * 首页消息通知点击
     *
     */
    public void uploadHomePageNotificationClick() {
        // No attributes beyond widgetId and description.
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.1.4");
        map.put("description", "NotificationClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageNotificationClick");
    }

    /**
     * 首页运营位点击
     *
     */
    public void uploadHomePageOperateClick(String operateId) {
        // The attribute key is spelled "oprateId", the same key uploadGroupPageOperateClick and
        // uploadGroupCatePageOperateClick use, so all three report the id under one key.
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "C");
        map.put("oprateId", operateId);
        map.put("description", "HomePageOperateClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageOperateClick oprateId=" + operateId);
    }

    /**
     * 首页数据刷新
     *
     */
    public void uploadHomePageRefresh() {
        // Always reports type "slide"; there is no way for a caller to send another refresh type.
        String eventId = "Refresh";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.1");
        map.put("type", "slide");
        map.put("description", "HomePageRefresh");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHomePageRefresh");
    }

    /**
     * 社区主屏幕-运营位点击
     *
     */
    public void uploadGroupPageOperateClick(String operateId) {
        // Same layout as the home page variant; only widgetId "E" and the description differ.
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "E");
        map.put("oprateId", operateId);
        map.put("description", "GroupPageOperateClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadGroupPageOperateClick oprateId=" + operateId);
    }

    /**
     * 社区主屏幕-分类彩屏按钮点击
     *
     */
    public void uploadGroupCatePageClick(String categoryId) {
        // Widget ids in the group pages are written with letters mixed into the dotted path, such
        // as "1.2.C"; they are fixed strings and nothing here computes them.
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.2.C");
        map.put("categoryId", categoryId);
        map.put("description", "GroupCatePageClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadGroupCatePageClick categoryId=" + categoryId);
    }

    /**
     * 分类页曝光
     *
     */
    public void uploadGroupCatePageExpose(String categoryId) {
        // Pairs with uploadGroupCatePageClick: the click and the exposure of the same category
        // page carry the same categoryId.
        String eventId = "expose";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.2.C.D");
        map.put("categoryId", categoryId);
        map.put("description", "GroupCatePageExpose");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadGroupCatePageExpose categoryId=" + categoryId);
    }

    /**
     * 分类页焦点图
     *
     */
    public void uploadGroupCatePageFocusPictureClick(String pictureId, String title) {
        // Same attributes as uploadHomePageFocusPictureClick, under widgetId "1.2.C.D.0".
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.2.C.D.0");
        map.put("pictureId", pictureId);
        map.put("title", title);
        map.put("description", "GroupCatePageFocusPictureClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadGroupCatePageFocusPictureClick pictureId=" + pictureId + ", title=" + title);
    }

    // 分类页运营位
    public void uploadGroupCatePageOperateClick(String oprateId) {
        // The parameter and the key are both spelled "oprateId", matching the other operate-slot
        // reports.
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "D");
        map.put("oprateId", oprateId);
        map.put("description", "GroupCatePageOperateClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadGroupCatePageOperateClick oprateId=" + oprateId);
    }

    /**
     * 分类页写帖按钮
     *
     */
    public void uploadGroupWriteTopicClick(String categoryId, String result) {
        // Reports a write-topic button tap with the caller's result string alongside the category.
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.2.C.D.D.1");
        map.put("categoryId", categoryId);
        map.put("result", result);
        map.put("description", "GroupWriteTopicClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadGroupWriteTopicClick categoryId=" + categoryId + ", result=" + result);
    }

    /**
     * 发布帖子
     *
     */
    public void uploadGroupSendTopic(String categoryId, String result) {
        // Uses its own event id "Send" rather than "click", so completed posts are counted apart
        // from taps on the write button.
        String eventId = "Send";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.2.C.D.D.1.1");
        map.put("categoryId", categoryId);
        map.put("result", result);
        map.put("description", "GroupSendTopic");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadGroupSendTopic categoryId=" + categoryId + ", result=" + result);
    }

    /**
     * 社区分类页-子板块主题列表-帖子类型切换
     *
     */
    public void uploadGroupSubCateTopicTypeClick(int type) {
        // Type 0 sends widgetId "1.2.C.D.D.1.2" and type 1 sends "1.2.C.D.D.1.3"; any other value
        // leaves the initial "0.0.0.0.0.0.0" in place.
        String eventId = "click";
        String widgetId = "0.0.0.0.0.0.0";
        switch (type) {
            case 0:
                widgetId = "1.2.C.D.D.1.2";
                break;
            case 1:
                widgetId = "1.2.C.D.D.1.3";
                break;
            default:
                break;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", widgetId);
        map.put("description", "GroupSubCateTopicTypeClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadGroupSubCateTopicTypeClick type=" + type);
    }

    /**
     * 进入乐拍
     *
     */
    public void uploadLePaiPageShow() {
        // Showing the LePai page is reported as an exposure, widgetId "1.3".
        String eventId = "expose";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.3");
        map.put("description", "LePaiPageShow");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadLePaiPageShow");
    }

    /**
     * 发送图片
     *
     */
    public void uploadLePaiSendPictureClick() {
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.3.1");
        map.put("description", "LePaiSendPictureClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadLePaiSendPictureClick");
    }

    /**
     * 消息页曝光
     *
     */
    public void uploadChatPageShow() {
        // The chat, my-page and settings exposures below differ only in widgetId and description.
        String eventId = "expose";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.4");
        map.put("description", "ChatPageShow");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadChatPageShow");
    }

    /**
     * 我的页曝光
     *
     */
    public void uploadMyPageShow() {
        String eventId = "expose";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.5");
        map.put("description", "MyPageShow");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadMyPageShow");
    }

    /**
     * 设置页曝光
     *
     */
    public void uploadSettingPageShow() {
        String eventId = "expose";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.5.3");
        map.put("description", "SettingPageShow");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadSettingPageShow");
    }

    /**
     * 清理缓存
     *
     */
    public void uploadClearCacheClick() {
        // Cache clearing has its own event id "ClearMemory" instead of "click".
        String eventId = "ClearMemory";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.5.3.1");
        map.put("description", "ClearCacheClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadClearCacheClick");
    }

    /**
     * 帮助与反馈点击
     *
     */
    public void uploadHelpAndFeedbackClick() {
        // The settings-page items share the "1.5.3." prefix of the settings exposure; help and
        // feedback is item 2.
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.5.3.2");
        map.put("description", "HelpAndFeedbackClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadHelpAndFeedbackClick");
    }

    /**
     * 退出登录
     *
     */
    public void uploadLogoutClick() {
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.5.3.3");
        map.put("description", "LogoutClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadLogoutClick");
    }

    /**
     * 开启或关闭推送
     *
     * @param status
     *            开关状态 true 为打开，false 为关闭
     */
    public void uploadPushSwitch(boolean status) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.5.3.4");
        map.put("description", "PushSwitch");

        uploadEvent(status ? OPEN : CLOSE, map);
        LemeLog.printD(TAG, "uploadPushSwitch status=" + status);
    }

    /**
     * 推荐升级弹框显示
     *
     */
    public void uploadRecommenfUpgreadeShow(String versionCode) {
        // The version passed in is sent under "newVersion".
        String eventId = "expose";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "Upgreade.1");
        map.put("newVersion", versionCode);
        map.put("description", "RecommenfUpgreadeShow");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadRecommenfUpgreadeShow newVersion=" + versionCode);
    }

    /**
     * 推荐升级-升级按钮
     *
     */
    public void uploadRecommenfUpgreadeOkClick(String recommendId) {
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "Upgreade.1.1");
        // The argument is sent under "newVersion", the same key the dialog show and cancel events
        // use, so all three upgrade-dialog events carry one version attribute.
        map.put("newVersion", recommendId);
        map.put("description", "RecommenfUpgreadeOkClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadRecommenfUpgreadeOkClick newVersion=" + recommendId);
    }

    /**
     * 推荐升级-暂不按钮
     *
     */
    public void uploadRecommenfUpgreadeCancelClick(String recommendId) {
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "Upgreade.1.2");
        map.put("newVersion", recommendId);
        map.put("description", "RecommenfUpgreadeCancelClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadRecommenfUpgreadeCancelClick newVersion=" + recommendId);
    }

    /**
     * 版本更新点击
     *
     */
    public void uploadVersionCheckClick(String versionCode) {
        // Unlike the upgrade-dialog events, this click puts the version under "oldVersion".
        String eventId = "click";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("widgetId", "1.5.3.5");
        map.put("oldVersion", versionCode);
        map.put("description", "VersionCheckClick");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadVersionCheckClick oldVersion=" + versionCode);
    }

    /**
     * 推荐升级-下载,安装统计
     *
     * @param upgradeId
     *            新版本
     * @param oldVersion
     *            老版本
     * @param result
     *            更新结果
     */
    public void uploadUpgrade(String upgradeId, String oldVersion, String result) {
        // The only upload method here that sends no widgetId; the event carries the new and old
        // versions and the caller's result.
        String eventId = "Upgrade";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("newVersion", upgradeId);
        map.put("oldVersion", oldVersion);
        map.put("result", result);
        map.put("description", "Upgrade");
        uploadEvent(eventId, map);
        LemeLog.printD(TAG, "uploadUpgrade newVersion=" + upgradeId + ", oldVersion=" + oldVersion + ", result=" + result);
    }

}
