/*
 * Sends usage analytics to Umeng's MobclickAgent through one lazily created instance that keeps
 * the first Context it receives. init starts the agent with the build channel, and the activity
 * and page start/end pairs bracket timed intervals. onMainActivityCreate requests online
 * configuration and registers its listener once, and uploadAppExit later removes that listener.
 * Nearly every other method fills a HashMap of String attributes, usually a widgetId and a
 * description, and passes it with an event id constant to uploadEvent, which sends and logs it.
 * hasPermission and getDeviceInfo are static and need no instance.
 */
package com.letv.bbs.report;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.letv.bbs.ChannelUtils;
import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.utils.LemeLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Most reporting methods are package-private, so only classes in this package can send these
 * events. The lifecycle, page, online-config and social methods are public.
 */
public class UmengReportUtil {

	private static final String TAG = "UmengReportUtil";
	private static final boolean ENABLE_DEBUG_LOG = false;
	private static final boolean ENABLE_TEST_REPORT = false;
	/**
	 * Event ids passed as the first argument of uploadEvent. Many methods share EVENT_CLICK and
	 * differ only in their widgetId and description attributes, so click reports are told apart by
	 * those attributes rather than by the event id.
	 */
	private static final String EVENT_EXCEPTION = "Exception";
	private static final String EVENT_PUSH = "push";
	private static final String EVENT_CLICK = "click";
	private static final String EVENT_EXPOSE = "expose";
	private static final String EVENT_SEARCH_RESULT = "SearchResult";
	private static final String EVENT_REFRESH = "Refresh";
	private static final String EVENT_SEND = "Send";
	private static final String EVENT_CLEAR_MEMORY = "ClearMemory";
	private static final String EVENT_OPEN = "open";
	private static final String EVENT_CLOSE = "close";
	private static final String EVENT_UPGRADE = "Upgrade";
	private static final String EVENT_BOOK = "Book";
	private static final String EVENT_UNBOOK = "Unbook";
	private static final String EVENT_DELETE = "Delete";

	/**
	 * Assigned only in the constructor, so it is the Context from the first getInstance call;
	 * contexts passed to later getInstance calls are ignored. Every MobclickAgent and
	 * OnlineConfigAgent call below uses it.
	 */
	private Context context;
	/**
	 * Null until the first getInstance call, then reused for as long as the class stays loaded.
	 */
	private static UmengReportUtil instance = null;
	/**
	 * Becomes true once onMainActivityCreate has requested online configuration and registered the
	 * listener. It is never reset, so later calls skip both steps. uploadAppExit reads it to
	 * decide whether there is a listener to remove.
	 */
	private boolean onlineConfigUploaded = false;

	/**
	 * Built with a reference to this instance; it takes effect only after
	 * registerOnlineConfigListener hands it to OnlineConfigAgent.
	 */
	UmengOnlineConfigureListener onlineConfigListener = new UmengConfigListener(this);

	/**
	 * Returns true only when the check yields PERMISSION_GRANTED. On API level M and above it asks
	 * the Context, which covers the calling process or this app. Below M it asks the
	 * PackageManager about this package by name. getDeviceInfo calls it before reading the
	 * telephony id.
	 */
	@SuppressLint("NewApi")
	public static boolean hasPermission(Context context, String permission) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
		} else {
			PackageManager packageManager = context.getPackageManager();
			return (packageManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
		}
	}

	/**
	 * Builds a JSON string with "mac" and "device_id". The id falls back from the telephony id to
	 * the Wi-Fi MAC (unless it is the fixed placeholder) and then to ANDROID_ID, taking the first
	 * non-empty one. Returns null if any step throws, for example when a system service is missing.
	 */
	public static String getDeviceInfo(Context context) {
		// Stays null unless every step succeeds, because the only assignment is the last statement
		// in the try block.
		String jsonString = null;
		try {
			JSONObject json = new JSONObject();
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			String device_id = null;

			// Without READ_PHONE_STATE the telephony id is never read and device_id stays null, so
			// the fallback below starts from the MAC.
			if (hasPermission(context, "android.permission.READ_PHONE_STATE")) {
				device_id = tm.getDeviceId();
			}
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);

			// The MAC goes into the JSON as read, even when it is the placeholder value that the
			// fallback below refuses to use as an id.
			String mac = wifi.getConnectionInfo().getMacAddress();
			json.put("mac", mac);

			// TextUtils.isEmpty treats null and "" alike, so either result moves on to the next
			// source; the fixed placeholder MAC is skipped too.
			if (TextUtils.isEmpty(device_id) && !"02:00:00:00:00:00".equals(mac)) {
				device_id = mac;
			}

			// Example: no phone-state permission and a MAC of 02:00:00:00:00:00 leave device_id
			// null at this point, so the ANDROID_ID from the secure settings becomes the device
			// id.
			if (TextUtils.isEmpty(device_id)) {
				device_id = android.provider.Settings.Secure.getString(context
						.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			}
			json.put("device_id", device_id);
			jsonString = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonString;

	}

	/**
	 * Lazy creation: the first call builds the instance with its context, and every later call
	 * returns that same instance whatever context is passed.
	 */
	public static UmengReportUtil getInstance(Context context) {
		if (instance == null) {
			instance = new UmengReportUtil(context);
		}
		return instance;
	}

	private UmengReportUtil(Context context) {
		this.context = context;
	}

	/**
	 * Reads the channel from ChannelUtils.channel at call time and starts the agent with the app
	 * key and that channel, using the Context held by this instance. Turning off activity duration
	 * tracking leaves page timing to the explicit uploadPageStart and uploadPageEnd calls.
	 */
	public void init() {
		String channelId = ChannelUtils.channel;
		LemeLog.printI(TAG, "init channelId " + channelId);
		MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(
				context, "YOUR_UMENG_APP_KEY", channelId));
		MobclickAgent.openActivityDurationTrack(false);
	}

	/**
	 * 在主页上建立设置友盟参数
	 */
	public void onMainActivityCreate() {
		LemeLog.printI(TAG, "onMainActivityCreate isUploadOnlineConfig="
				+ onlineConfigUploaded);
		// The guard makes the online-config request and the listener registration happen once per
		// instance, even if the main activity is created again. The flag is set after both calls,
		// so an exception in either leaves it false.
		if (!onlineConfigUploaded) {
			OnlineConfigAgent.getInstance().updateOnlineConfig(context);
			registerOnlineConfigListener();
			onlineConfigUploaded = true;
		}
	}

	/**
	 * 设置页面起始点
	 */
	public void uploadActivityStart(Activity activity, String activityName) {
		LemeLog.printI(TAG, "uploadActivityStart activity=" + activity
				+ " activityName=" + activityName);
		// Pairs with uploadActivityEnd for the same activity, which calls onPause. activityName is
		// only written to the log.
		MobclickAgent.onResume(activity);

	}

	/**
	 * 设置页面终结点
	 */
	public void uploadActivityEnd(Activity activity, String activityName) {
		LemeLog.printI(TAG, "uploadActivityEnd activity=" + activity
				+ " activityName=" + activityName);
		// Closes the interval opened by uploadActivityStart for this activity; activityName again
		// only reaches the log.
		MobclickAgent.onPause(activity);
	}

	/**设置fragment的起始点*/
	public void uploadPageStart(String pageId) {
		LemeLog.printI(TAG, "uploadPageStart pageId=" + pageId);
		// The same pageId string is passed to uploadPageEnd to close this page's interval.
		MobclickAgent.onPageStart(pageId);
	}

	/**设置fragment的终结点*/
	public void uploadPageEnd(String pageId) {
		LemeLog.printI(TAG, "uploadPageEnd pageId=" + pageId);
		MobclickAgent.onPageEnd(pageId);
	}

	/**
	 * Tells the agent the process is ending, then removes the online-config listener only if
	 * onMainActivityCreate registered one. The flag is left true, so a second call runs
	 * removeOnlineConfigListener again.
	 */
	void uploadAppExit() {
		LemeLog.printI(TAG, "uploadAppExit");
		MobclickAgent.onKillProcess(context);
		if (onlineConfigUploaded) {
			unregisterOnlineConfigListener();
		}
	}

	/**
	 * Hands this instance's listener to OnlineConfigAgent; onMainActivityCreate calls it right
	 * after requesting the configuration update.
	 */
	public void registerOnlineConfigListener() {
		OnlineConfigAgent.getInstance().setOnlineConfigListener(
				onlineConfigListener);
	}

	/**
	 * Called from uploadAppExit when the flag shows that a listener was registered.
	 */
	public void unregisterOnlineConfigListener() {
		OnlineConfigAgent.getInstance().removeOnlineConfigListener();
	}

	/**
	 * Null or empty names are logged as errors and dropped. Only "wechatGroup" and "weibo" map to
	 * a platform constant; any other name reaches the log but sends no social event. The user id
	 * comes from AccountHelper on the application context and is sent as returned.
	 */
	public void uploadSociety(String appName) {
		if (TextUtils.isEmpty(appName)) {
			LemeLog.printE(TAG, "uploadSociety appName is null!");
			return;
		}
		String userId = AccountHelper.getInstance(context.getApplicationContext()).getUserId();
		LemeLog.printI(TAG, "uploadSociety appName=" + appName + ", userId="
				+ userId);
		UMPlatformData umPlatformData = null;
		if ("wechatGroup".equals(appName)) {
			umPlatformData = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_CIRCLE, userId);
		} else if ("weibo".equals(appName)) {
			umPlatformData = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, userId);
		}
		if (umPlatformData != null) {
			MobclickAgent.onSocialEvent(context, umPlatformData);
		}
	}

	/**
	 * Shared sink for every event. Keys and values must all be Strings, since the log loop casts
	 * each one and any other type throws ClassCastException before the event is sent. Example:
	 * eventId "click" with widgetId "1.1.5", searchTerm "phone" and description "SearchClick"
	 * sends the map as attributes, then logs "uploadEvent eventId=click, " followed by the three
	 * pairs in HashMap iteration order. A null value is logged as "null". A null map sends the
	 * bare event id.
	 */
	private void uploadEvent(String eventId, HashMap map) {
		StringBuffer buf = new StringBuffer("uploadEvent eventId=");
		buf.append(eventId).append(", ");
		String key;
		String value;
		if (map != null) {
			Set<Map.Entry> set = map.entrySet();
			for (Map.Entry entry : set) {
				key = (String) entry.getKey();
				value = (String) entry.getValue();
				buf.append(key).append("=").append(value).append(" ");
			}
			MobclickAgent.onEvent(context, eventId, map);
			LemeLog.printI(TAG, buf.toString());
		} else {
			LemeLog.printI(TAG, buf.toString());
			MobclickAgent.onEvent(context, eventId);
		}
	}

	/**
	 * 上传崩溃信息
	 */
	void uploadCrash(String crashType) {
		// crashType becomes the "type" attribute of an Exception event, and the description is
		// fixed to "Crash".
		HashMap map = new HashMap();
		map.put("type", crashType);
		map.put("description", "Crash");
		uploadEvent(EVENT_EXCEPTION, map);
	}

	/**
	 * 消息推送统计，参数有消息ID，消息标题，消息内容，结果
	 */
	void uploadPush(String messageId, String contentTitle,
			String contentText, String result) {
		// All four caller values go in as given, and this push event is labelled with the fixed
		// description "Push".
		HashMap map = new HashMap();
		map.put("messageId", messageId);
		map.put("contentTitle", contentTitle);
		map.put("contentText", contentText);
		map.put("result", result);
		map.put("description", "Push");
		uploadEvent(EVENT_PUSH, map);
	}

	/**
	 * 推送消息点击
	 */
	void uploadPushClick(String messageId, String contentTitle,
			String contentText) {
		// A click on a push shares the click event id, so the fixed widgetId "W" and the
		// description "PushClick" tell it apart.
		HashMap map = new HashMap();
		map.put("widgetId", "W");
		map.put("messageId", messageId);
		map.put("contentTitle", contentTitle);
		map.put("contentText", contentText);
		map.put("description", "PushClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 跳过按钮点击
	 */
	void uploadSkipClick(int index) {
		// Example: index 1 gives "0.2". Any index outside 0 to 2, negatives included, falls back
		// to "0.0".
		HashMap map = new HashMap();
		String widgetId;
		switch (index) {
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
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 底部tab点击
	 */
	void uploadBottomTabClick(int index) {
		// Indexes 0 to 4 map to "1.0.1" through "1.0.5", so index 3 gives "1.0.4"; every other
		// index sends "1.0.0".
		HashMap map = new HashMap();
		String widgetId;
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
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomePageFragment 分组入口点击
	 */
	void uploadHomePageGroupEntranceClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "1.1.1");
		map.put("description", "HomePageGroupEntranceClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomePageFragment 焦点图点击
	 */
	void uploadHomePageFocusPictureClick(String pictureId, String title) {
		HashMap map = new HashMap();
		map.put("widgetId", "1.1.2");
		map.put("pictureId", pictureId);
		map.put("title", title);
		map.put("description", "HomePageFocusPictureClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomePageFragment 分组菜单点击
	 */
	void uploadHomePageGroupMenuClick(String categoryId) {
		HashMap map = new HashMap();
		map.put("widgetId", "1.1.1.1");
		map.put("categoryId", categoryId);
		map.put("description", "HomePageGroupMenuClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomePageFragment 搜索结果
	 */
	void uploadSearchResult(String searchTerm, String result) {
		// Sent as a SearchResult event rather than a click, with the term and result string taken
		// as given.
		HashMap map = new HashMap();
		map.put("widgetId", "1.1.3");
		map.put("searchTerm", searchTerm);
		map.put("result", result);
		map.put("description", "SearchResult");
		uploadEvent(EVENT_SEARCH_RESULT, map);
	}

	/**
	 * HomePageFragment 搜索结果 帖子点击
	 */
	void uploadSearchResultClick(String topicId, String topicTitle,
			String searchTerm) {
		HashMap map = new HashMap();
		map.put("widgetId", "1.1.3.1");
		map.put("topicId", topicId);
		map.put("topicTitle", topicTitle);
		map.put("searchTerm", searchTerm);
		map.put("description", "SearchResultClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomePageFragment 搜索结果 返回
	 */
	void uploadSearchBackClick(String searchTerm) {
		HashMap map = new HashMap();
		map.put("widgetId", "1.1.3.2");
		map.put("searchTerm", searchTerm);
		map.put("description", "SearchBackClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomePageFragment 热门搜索点击
	 */
	void uploadSearchRecommendClick(String searchTerm) {
		HashMap map = new HashMap();
		map.put("widgetId", "1.1.3.3");
		map.put("searchTerm", searchTerm);
		map.put("description", "SearchRecommendClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomePageFragment 搜索按钮点击
	 */
	void uploadSearchClick(String searchTerm) {
		HashMap map = new HashMap();
		map.put("widgetId", "1.1.5");
		map.put("searchTerm", searchTerm);
		map.put("description", "SearchClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomePageFragment 通知
	 */
	void uploadNotificationClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "1.1.4");
		map.put("description", "NotificationClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomePageFragment 运营位点击
	 */
	void uploadHomePageOperateClick(String oprateId) {
		HashMap map = new HashMap();
		// widgetId "C" and the description "HomePageOperateClick" keep this apart from the group
		// page's operate clicks below. The attribute key is "oprateId" in each operate report.
		map.put("widgetId", "C");
		map.put("oprateId", oprateId);
		map.put("description", "HomePageOperateClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomePageFragment 刷新
	 */
	void uploadHomePageRefresh() {
		// Refresh reports go out under EVENT_REFRESH with a fixed type of "slide".
		HashMap map = new HashMap();
		map.put("widgetId", "1.1");
		map.put("type", "slide");
		map.put("description", "HomePageRefresh");
		uploadEvent(EVENT_REFRESH, map);
	}

	/**
	 * HomeTopPageFragment 活动中心
	 */
	void uploadHomeTopPageActiveCenterItemClick(int index) {
		// Only indexes 0 and 1 have their own ids, "1.2.1" and "1.2.2"; anything else reports
		// "1.2.0".
		HashMap map = new HashMap();
		String widgetId;
		switch (index) {
		case 0:
			widgetId = "1.2.1";
			break;
		case 1:
			widgetId = "1.2.2";
			break;
		default:
			widgetId = "1.2.0";
			break;
		}
		map.put("widgetId", widgetId);
		map.put("description", "HomeTopPageActiveCenterItemClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomeTopPageFragment 直播
	 */
	void uploadHomeTopPageLiveItemClick(int index) {
		// Same scheme under "1.3": index 0 gives "1.3.1", 1 gives "1.3.2", and other values give
		// "1.3.0".
		HashMap map = new HashMap();
		String widgetId;
		switch (index) {
		case 0:
			widgetId = "1.3.1";
			break;
		case 1:
			widgetId = "1.3.2";
			break;
		default:
			widgetId = "1.3.0";
			break;
		}
		map.put("widgetId", widgetId);
		map.put("description", "HomeTopPageLiveItemClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomeTopPageFragment 分组
	 */
	void uploadHomeTopPageGroupItemClick(int index) {
		// Indexes 0 to 2 map to "1.4.1" through "1.4.3", so index 2 gives "1.4.3"; others give
		// "1.4.0".
		HashMap map = new HashMap();
		String widgetId;
		switch (index) {
		case 0:
			widgetId = "1.4.1";
			break;
		case 1:
			widgetId = "1.4.2";
			break;
		case 2:
			widgetId = "1.4.3";
			break;
		default:
			widgetId = "1.4.0";
			break;
		}
		map.put("widgetId", widgetId);
		map.put("description", "HomeTopPageGroupItemClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomeTopPageFragment 更多热点
	 */
	void uploadHomeTopPageMoreTopicClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "1.7.0");
		map.put("description", "HomeTopPageMoreTopicClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * HomeTopPageFragment 换一批
	 */
	void uploadHomeTopPageChangeLotClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "1.8.0");
		map.put("description", "HomeTopPageChangeLotClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * GroupPageFragment 运营位点击
	 * 
	 * @param oprateId
	 */
	void uploadGroupPageOperateClick(String oprateId) {
		HashMap map = new HashMap();
		map.put("widgetId", "E");
		map.put("oprateId", oprateId);
		map.put("description", "GroupPageOperateClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * GroupCatePageFragment 焦点图
	 * 
	 * @param pictureId
	 * @param title
	 */
	void uploadGroupCatePageFocusPictureClick(String pictureId, String title) {
		// Fixed widgetId "1.2.C.D.0", with the picture id and title as given.
		HashMap map = new HashMap();
		map.put("widgetId", "1.2.C.D.0");
		map.put("pictureId", pictureId);
		map.put("title", title);
		map.put("description", "GroupCatePageFocusPictureClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * GroupCatePageFragment 运营位点击
	 * 
	 * @param oprateId
	 */
	void uploadGroupCatePageOperateClick(String oprateId) {
		HashMap map = new HashMap();
		map.put("widgetId", "D");
		map.put("oprateId", oprateId);
		map.put("description", "GroupCatePageOperateClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * GroupCatePageFragment 写话题按钮点击
	 * 
	 * @param categoryId
	 * @param result
	 */
	void uploadGroupWriteTopicClick(String categoryId, String result) {
		// The result is recorded on the click itself; the send that follows is reported separately
		// by uploadGroupSendTopic.
		HashMap map = new HashMap();
		map.put("widgetId", "1.2.C.D.D.1");
		map.put("categoryId", categoryId);
		map.put("result", result);
		map.put("description", "GroupWriteTopicClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadGroupSendTopic(String categoryId, String result) {
		// Reported as a Send event. Its widgetId is the write-topic click's id with ".1" appended,
		// and it carries the same categoryId and result keys.
		HashMap map = new HashMap();
		map.put("widgetId", "1.2.C.D.D.1.1");
		map.put("categoryId", categoryId);
		map.put("result", result);
		map.put("description", "GroupSendTopic");
		uploadEvent(EVENT_SEND, map);
	}

	/**
	 * GroupCatePageFragment 子分区话题类型按钮点击
	 * 
	 * @param index
	 */
	void uploadGroupSubCateTopicTypeClick(int index) {
		// Index 0 gives "1.2.C.D.D.1.2", 1 gives "1.2.C.D.D.1.3", and any other value gives
		// "1.2.C.D.D.1.0".
		HashMap map = new HashMap();
		String widgetId;
		switch (index) {
		case 0:
			widgetId = "1.2.C.D.D.1.2";
			break;
		case 1:
			widgetId = "1.2.C.D.D.1.3";
			break;
		default:
			widgetId = "1.2.C.D.D.1.0";
			break;
		}
		map.put("widgetId", widgetId);
		map.put("description", "GroupSubCateTopicTypeClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 发帖入口点击
	 */
	void uploadGroupSendTopicEntryClick() {
		// Shares the description "GroupSendTopic" with uploadGroupSendTopic but is sent as a
		// click. Its widgetId "1.4.1" is also what uploadHomeTopPageGroupItemClick(0) sends, so
		// only the description separates those two clicks.
		HashMap map = new HashMap();
		map.put("widgetId", "1.4.1");
		map.put("description", "GroupSendTopic");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 点击乐拍页中发照片按钮
	 */
	void uploadLePaiSendPictureClick() {
		HashMap map = new HashMap();
		// widgetId "1.3.1" is also produced by uploadHomeTopPageLiveItemClick(0); the description
		// tells the two apart.
		map.put("widgetId", "1.3.1");
		map.put("description", "LePaiSendPictureClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 我的页面曝光统计
	 */
	void uploadMyPageShow() {
		// Page exposure uses EVENT_EXPOSE rather than a click.
		HashMap map = new HashMap();
		map.put("widgetId", "1.5");
		map.put("description", "MyPageShow");
		uploadEvent(EVENT_EXPOSE, map);
	}

	/**
	 * 我的页面清除缓存按钮点击
	 */
	void uploadClearCacheClick() {
		// Sent under the ClearMemory event id, not EVENT_CLICK.
		HashMap map = new HashMap();
		map.put("widgetId", "1.5.3.1");
		map.put("description", "ClearCacheClick");
		uploadEvent(EVENT_CLEAR_MEMORY, map);
	}

	/**
	 * 我的页面帮助與反馈按钮点击
	 */
	void uploadHelpAndFeedbackClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "1.5.3.2");
		map.put("description", "HelpAndFeedbackClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 我的页面退出登录按钮点击
	 */
	void uploadLogoutClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "1.5.3.3");
		map.put("description", "LogoutClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 我的页面推送开关开启关闭统计
	 */
	void uploadPushSwitch(boolean isOn) {
		// isOn picks the event id, with true sending "open" and false sending "close"; the
		// attributes are the same either way.
		HashMap map = new HashMap();
		map.put("widgetId", "1.5.3.4");
		map.put("description", "PushSwitch");
		uploadEvent(isOn ? EVENT_OPEN : EVENT_CLOSE,
				map);
	}

	/**
	 * 升级推荐框曝光
	 * 
	 */
	void uploadRecommendUpgradeShow(String newVersion) {
		// The upgrade prompt is tracked in three reports sharing the newVersion attribute: this
		// exposure, then an OK click ("Upgrade.1.1") or a cancel click ("Upgrade.1.2").
		HashMap map = new HashMap();
		map.put("widgetId", "Upgrade.1");
		map.put("newVersion", newVersion);
		map.put("description", "RecommenfUpgradeShow");
		uploadEvent(EVENT_EXPOSE, map);
	}

	/**
	 * 升级推荐框点击升级按钮
	 */
	void uploadRecommendUpgradeOkClick(String newVersion) {
		HashMap map = new HashMap();
		map.put("widgetId", "Upgrade.1.1");
		map.put("newVersion", newVersion);
		map.put("description", "RecommenfUpgradeOkClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 升级推荐框点击取消按钮
	 */
	void uploadRecommendUpgradeCancelClick(String newVersion) {
		HashMap map = new HashMap();
		map.put("widgetId", "Upgrade.1.2");
		map.put("newVersion", newVersion);
		map.put("description", "RecommenfUpgradeCancelClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 我的页面版本检查按钮点击
	 */
	void uploadVersionCheckClick(String oldVersion) {
		HashMap map = new HashMap();
		map.put("widgetId", "1.5.3.5");
		map.put("oldVersion", oldVersion);
		map.put("description", "VersionCheckClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 升级结果统计
	 */
	void uploadUpgrade(String newVersion, String oldVersion, String result) {
		// Result of an upgrade attempt, sent under EVENT_UPGRADE with no widgetId: only the two
		// versions, the result string and the description.
		HashMap map = new HashMap();
		map.put("newVersion", newVersion);
		map.put("oldVersion", oldVersion);
		map.put("result", result);
		map.put("description", "Upgrade");
		uploadEvent(EVENT_UPGRADE, map);
	}

	/**
	 * 悬浮球点击
	 */
	void uploadSuspendedBallClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "N");
		map.put("description", "SuspendedBallClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 乐拍页的提交照片点击
	 */
	void uploadLepaiPageSubmitSubPicClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "1.3.1.1");
		map.put("description", "LepaiPageSubmitSubPicClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 乐拍页的提交直播点击
	 */
	void uploadLepaiPageSubmitSubLiveClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "1.3.1.2");
		map.put("description", "LepaiPageSubmitSubLiveClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 晒图发送
	 */
	void uploadShowPicSend(String result) {
		// Send event carrying the caller's result string as given.
		HashMap map = new HashMap();
		map.put("widgetId", "4.1.0");
		map.put("result", result);
		map.put("description", "ShowPicSend");
		uploadEvent(EVENT_SEND, map);
	}

	/**
	 * 晒图表态点击
	 */
	void uploadPicAttitudeClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "4.2.0");
		map.put("description", "PicAttitudeClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 视频详情页广告点击
	 */
	void uploadVideoDetailsPageAdvClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.2.0");
		map.put("description", "VideoDetailsPageAdvClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 视频表态点击
	 */

	void uploadVideoAttitudeClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.3.0");
		map.put("description", "VideoAttitudeClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * Comment-view click under "6.1.0". Like the praise-view click below, it carries no caller
	 * data.
	 */
	void uploadCommentViewClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "6.1.0");
		map.put("description", "CommentViewClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadPraiseViewClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "6.2.0");
		map.put("description", "PraiseViewClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 热门推荐分类点击
	 */
	void uploadHotRecommendCategoryClick(String cateKey) {
		HashMap map = new HashMap();
		map.put("widgetId", "H");
		map.put("cateKey", cateKey);
		map.put("description", "HotRecommendCategoryClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 视频分类点击
	 */
	void uploadVideoCategoryClick(String cateKey) {
		HashMap map = new HashMap();
		map.put("widgetId", "V");
		map.put("cateKey", cateKey);
		map.put("description", "VideoCategoryClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * The caller chooses the widgetId, so this description can appear with any id; a null widgetId
	 * is logged as "null".
	 */
	void uploadRecommendationClick(String widgetId) {
		HashMap map = new HashMap();
		map.put("widgetId", widgetId);
		map.put("description", "RecommendationClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 订阅话题推荐取消点击
	 */
	void uploadTopicRecommendationUnselect(String tagid, String topicName) {
		// From here on, most descriptions are the method's own name, sometimes with the screen
		// name inserted, rather than a short label.
		HashMap map = new HashMap();
		map.put("widgetId", "2.1.2");
		map.put("tagid", tagid);
		map.put("topicName", topicName);
		map.put("description", "uploadTopicRecommendationUnselect");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 推荐关注订阅号取消标签点击
	 */
	void uploadSubscriptionNumberUnselect(String username) {
		HashMap map = new HashMap();
		map.put("widgetId", "4.2.2");
		map.put("username", username);
		map.put("description", "uploadSubscriptionNumberUnselect");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 推荐关注乐迷取消标签点击
	 */
	void uploadMusicRecommendationUnselect(String username) {
		HashMap map = new HashMap();
		map.put("widgetId", "4.3.2");
		map.put("username", username);
		map.put("description", "uploadMusicRecommendationUnselect");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 子版块热点点击
	 */
	void uploadHotTopicClick(String tagid) {
		HashMap map = new HashMap();
		map.put("widgetId", "2.1.3");
		map.put("tagid", tagid);
		map.put("description", "uploadHotTopicClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 封装所有的tag有关的统计
	 */
	private void uploadTagClick(String tagId, String widgetId, String description) {
		// Builds tag reports under the key "tagid" in lower case. The TopicHome create, associate
		// and share reports further down use "tagId", and the two keys arrive as distinct
		// attributes.
		HashMap map = new HashMap();
		map.put("widgetId", widgetId);
		map.put("tagid", tagId);
		map.put("description", description);
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 版块订阅点击
	 */
	void uploadTopicListSubscribeClick(String tagId) {
		// Subscribe and unsubscribe both send widgetId "2.4.2"; only the description shows which
		// action happened.
		uploadTagClick(tagId, "2.4.2", "uploadTopicListSubscribeClick");
	}

	/**
	 * 版块退订点击
	 */
	void uploadTopicListUnsubscribeClick(String tagId) {
		uploadTagClick(tagId, "2.4.2", "uploadTopicListUnsubscribeClick");
	}

	/**
	 * 订阅点击
	 */
	void uploadTopicHomeActivitySubscribeClick(String tagId) {
		// Likewise, "2.5.1" is shared by the subscribe and unsubscribe clicks, which differ only
		// in their descriptions.
		uploadTagClick(tagId, "2.5.1", "uploadTopicHomeActivitySubscribeClick");
	}

	/**
	 * 退订点击
	 */
	void uploadTopicHomeActivityUnsubscribeClick(String tagId) {
		uploadTagClick(tagId, "2.5.1", "uploadTopicHomeActivityUnSubscribeClick");
	}

	/**
	 * 封装所有的widget有关的统计
	 */
	private void uploadWidgetClick(String widgetId, String description) {
		// Click with only a widgetId and a description, for reports that carry no caller data.
		HashMap map = new HashMap();
		map.put("widgetId", widgetId);
		map.put("description", description);
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * 订阅号关注点击
	 */
	void uploadSubscriptionNumberAttentionClick() {
		// Follow and unfollow both use "4.2.6"; the description tells them apart.
		uploadWidgetClick("4.2.6", "uploadSubscriptionNumberAttentionClick");
	}

	/**
	 * 订阅号取消关注点击
	 */
	void uploadSubscriptionNumberUnAttentionClick() {
		// The extra debug log is written after the event has been handed to uploadEvent.
		uploadWidgetClick("4.2.6", "uploadSubscriptionNumberUnAttentionClick");
		LemeLog.printD(TAG, "uploadSubscriptionNumberUnAttentionClick ");
	}

	/**
	 * 公众号帖子关注点击
	 */
	void uploadOfficialAccountsDetailAttentionClick() {
		// "4.4.1" is shared with the unfollow report below, and again only the description
		// differs.
		uploadWidgetClick("4.4.1", "uploadOfficialAccountsDetailActivityAttentionClick");
		LemeLog.printD(TAG, "uploadOfficialAccountsDetailActivityAttentionClick");
	}

	/**
	 * 公众号帖子取消关注点击
	 */
	void uploadOfficialAccountsDetailUnAttentionClick() {
		uploadWidgetClick("4.4.1", "uploadOfficialAccountsDetailActivityUnAttentionClick");
		LemeLog.printD(TAG, "uploadOfficialAccountsDetailActivityUnAttentionClick");
	}

	/**
	 * categoryId is passed through as given under "2.4.1".
	 */
	void uploadTopicListCategoryClick(String categoryId) {
		HashMap map = new HashMap();
		map.put("widgetId", "2.4.1");
		map.put("categoryId", categoryId);
		map.put("description", "uploadTopicListCategoryClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadOfficialListCategoryClick(String categoryId) {
		HashMap map = new HashMap();
		map.put("widgetId", "4.2.7");
		map.put("categoryId", categoryId);
		map.put("description", "uploadOfficialListCategoryClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadTopicHomeActivityCreateTopicClick(String tagId) {
		HashMap map = new HashMap();
		map.put("widgetId", "2.5.2");
		map.put("tagId", tagId);
		map.put("description", "uploadTopicHomeActivityCreateTopicClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadTopicHomeActivityAssociateTagClick(String tagId) {
		HashMap map = new HashMap();
		map.put("widgetId", "2.5.3");
		map.put("tagId", tagId);
		map.put("description", "uploadTopicHomeActivityAssociateTagClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadTopicHomeActivityShareClick(String tagId) {
		HashMap map = new HashMap();
		map.put("widgetId", "2.5.4");
		map.put("tagId", tagId);
		map.put("description", "uploadTopicHomeActivityShareClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadTopicPostTitleCountClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "6.1.1");
		map.put("description", "uploadTopicPostDetailActivityTitleCountClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * This title tag click uses "6.3.8", in the 6.3 range of the favorite, delete and share
	 * reports rather than the 6.1 range of its neighbours.
	 */
	void uploadTopicPostTitleTagClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "6.3.8");
		map.put("description", "uploadTopicPostDetailActivityTitleTAGClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadTopicPostTitleMoreClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "6.1.2");
		map.put("description", "uploadTopicPostDetailActivityTitleMoreClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadTopicPostUserInfoClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "6.1.3");
		map.put("description", "uploadTopicPostDetailActivityUserInfoClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * action is passed through as given and is the only attribute that varies between calls.
	 */
	void uploadTopicPostAttentionClick(String action) {
		HashMap map = new HashMap();
		map.put("widgetId", "6.1.4");
		map.put("action", action);
		map.put("description", "uploadTopicPostDetailActivityAttentionClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * Its description string matches the attention click's, so widgetId "6.1.5" and the tag
	 * attributes set the two apart.
	 */
	void uploadTopicPostTagClick(String tagId, String tagName) {
		HashMap map = new HashMap();
		map.put("widgetId", "6.1.5");
		map.put("tagId", tagId);
		map.put("tagName", tagName);
		map.put("description", "uploadTopicPostDetailActivityAttentionClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * Although the name says click, this is sent as a Send event carrying the result.
	 */
	void uploadTopicPostCommentCreateClick(String result) {
		HashMap map = new HashMap();
		map.put("widgetId", "6.2.2");
		map.put("result", result);
		map.put("description", "uploadTopicPostDetailActivityCommentCreateClick");
		uploadEvent(EVENT_SEND, map);
	}

	void uploadTopicPostJudgeCreateClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "6.2.3");
		map.put("description", "uploadTopicPostDetailActivityJudgeCreateClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * Favorite and unfavorite share widgetId "6.3.1" and the topicId key; the event id, Book
	 * versus Unbook, tells them apart.
	 */
	void uploadTopicPostFavoriteClick(String topicId) {
		HashMap map = new HashMap();
		map.put("widgetId", "6.3.1");
		map.put("topicId", topicId);
		map.put("description", "uploadTopicPostDetailActivityFavoriteClick");
		uploadEvent(EVENT_BOOK, map);
	}

	void uploadTopicPostUnFavoriteClick(String topicId) {
		HashMap map = new HashMap();
		map.put("widgetId", "6.3.1");
		map.put("topicId", topicId);
		map.put("description", "uploadTopicPostDetailActivityUnFavoriteClick");
		uploadEvent(EVENT_UNBOOK, map);
	}

	/**
	 * Delete event carrying only the result string, with no topic id.
	 */
	void uploadTopicPostDelClick(String result) {
		HashMap map = new HashMap();
		map.put("widgetId", "6.3.2");
		map.put("result", result);
		map.put("description", "uploadTopicPostDetailActivityDelClick");
		uploadEvent(EVENT_DELETE, map);
	}

	/**
	 * The five share targets run from "6.3.3" to "6.3.7", each carrying the topicId.
	 */
	void uploadTopicPostShareToWXChatsClick(String topicId) {
		HashMap map = new HashMap();
		map.put("widgetId", "6.3.3");
		map.put("topicId", topicId);
		map.put("description", "uploadTopicPostDetailActivityShareToWXChatsClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadTopicPostShareToWXMomentsClick(String topicId) {
		HashMap map = new HashMap();
		map.put("widgetId", "6.3.4");
		map.put("topicId", topicId);
		map.put("description", "uploadTopicPostDetailActivityShareToWXMomentsClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadTopicPostShareToWeiBoClick(String topicId) {
		HashMap map = new HashMap();
		map.put("widgetId", "6.3.5");
		map.put("topicId", topicId);
		map.put("description", "uploadTopicPostDetailActivityShareToWeiBoClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadTopicPostShareToQQContactsClick(String topicId) {
		HashMap map = new HashMap();
		map.put("widgetId", "6.3.6");
		map.put("topicId", topicId);
		map.put("description", "uploadTopicPostDetailActivityShareToQQContactsClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadTopicPostShareToQzoneClick(String topicId) {
		HashMap map = new HashMap();
		map.put("widgetId", "6.3.7");
		map.put("topicId", topicId);
		map.put("description", "uploadTopicPostDetailActivityShareToQzoneClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * Both the city id and the city name are sent as given under "2.2.6".
	 */
	void uploadCityChangeClick(String cityId, String cityName) {
		HashMap map = new HashMap();
		map.put("widgetId", "2.2.6");
		map.put("cityId", cityId);
		map.put("cityName", cityName);
		map.put("description", "uploadCityListActivityCityChangeClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadLocationDialogCityChangeClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "2.2.1");
		map.put("description", "uploadLocationDialogCityChangeClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadLocationDialogHandChangeCityClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "2.2.2");
		map.put("description", "uploadLocationDialogHandChangeCityClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadSameCityJoinCityClick(String cityId, String joinType) {
		HashMap map = new HashMap();
		map.put("widgetId", "2.2.3");
		map.put("joinType", joinType);
		map.put("description", "uploadSameCityFragmentJoinCityClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadSameCityCreateDocumentClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "2.2.4");
		map.put("description", "uploadSameCityFragmentCreateDocumentClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadSameCityGotoLeParClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "2.2.5");
		map.put("description", "uploadSameCityFragmentGotoLeParClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadFindLePaDistanceSortClick(String categoryId) {
		HashMap map = new HashMap();
		map.put("widgetId", "2.6.1");
		map.put("categoryId", categoryId);
		map.put("description", "uploadFindLePaActivityDistanceSortClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * The key here is "ServicesId", with a capital S, unlike the other camel-case keys.
	 */
	void uploadFindLePaSearchByServicesClick(String servicesId) {
		HashMap map = new HashMap();
		map.put("widgetId", "2.6.3");
		map.put("ServicesId", servicesId);
		map.put("description", "uploadFindLePaActivitySearchByServicesClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadLeparShopAttentionClick(String leparId) {
		HashMap map = new HashMap();
		map.put("widgetId", "2.7.1");
		map.put("leparId", leparId);
		map.put("description", "uploadLeparShopDetailActivityAttentionClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * appName is sent as given, with no check against the names uploadSociety accepts.
	 */
	void uploadLeparShopShareClick(String appName) {
		HashMap map = new HashMap();
		map.put("widgetId", "2.7.2");
		map.put("appName", appName);
		map.put("description", "uploadLeparShopDetailActivityShareClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadLeparShopEstimateClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "2.7.3");
		map.put("description", "uploadLeparShopDetailActivityEstimateClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadLeparShopDynamicClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "2.7.4");
		map.put("description", "uploadLeparShopDetailActivityDynamicClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * No widgetId is sent. source is added only when non-null, so a null source sends just the
	 * description.
	 */
	void uploadRestartClick(String source) {
		HashMap map = new HashMap();
		map.put("description", "uploadRestartClick");
		if (source != null) {
			map.put("source", source);
		}
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * Delegates with null, which sends the event without a source attribute.
	 */
	void uploadRestartClick() {
		uploadRestartClick(null);
	}

	/**
	 * Exposure report under "2.7.5", using EVENT_EXPOSE like the other show reports.
	 */
	void uploadLeparInfoShow() {
		HashMap map = new HashMap();
		map.put("widgetId", "2.7.5");
		map.put("description", "uploadLeparShopDetailActivityLeparInfoShow");
		uploadEvent(EVENT_EXPOSE, map);
	}

	void uploadLeparShopEstimateTABClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "2.7.6");
		map.put("description", "uploadLeparShopDetailActivityEstimateTABClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadLeparShopPICTABClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "2.7.7");
		map.put("description", "uploadLeparShopDetailActivityPICTABClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * userId is sent as given under "4.2.3".
	 */
	void uploadFollowSubscriptionRecommendInfoClick(String userId) {
		HashMap map = new HashMap();
		map.put("widgetId", "4.2.3");
		map.put("userId", userId);
		map.put("description", "uploadFollowSubscriptionNumberFragmentRecommendInfoClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadFollowSubscriptionRecommendAttentionClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "4.2.4");
		map.put("description", "uploadFollowSubscriptionNumberFragmentRecommendAttentionClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadFollowSubscriptionRecommendRefreshClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "4.2.5");
		map.put("description", "uploadFollowSubscriptionNumberFragmentRecommendRefreshClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadOfficialDynamicTABClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "4.4.2");
		map.put("description", "uploadOfficialAccountsDetailActivityDynamicTABClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadOfficialPicTABClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "4.4.3");
		map.put("description", "uploadOfficialAccountsDetailActivityPicTABClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * appName is sent as given under "4.4.4".
	 */
	void uploadOfficialShareClick(String appName) {
		HashMap map = new HashMap();
		map.put("widgetId", "4.4.4");
		map.put("appName", appName);
		map.put("description", "uploadOfficialAccountsDetailActivityShareClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadOfficialChatClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "4.4.5");
		map.put("description", "uploadOfficialAccountsDetailActivityChatClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadFollowMusicRecommendInfoClick(String userId) {
		HashMap map = new HashMap();
		map.put("widgetId", "4.3.3");
		map.put("userId", userId);
		map.put("description", "uploadFollowMusicPeopleFragmentRecommendInfoClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadFollowMusicRecommendAttentionClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "4.3.4");
		map.put("description", "uploadFollowMusicPeopleFragmentRecommendAttentionClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadFollowMusicRecommendRefreshClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "4.3.5");
		map.put("description", "uploadFollowMusicPeopleFragmentRecommendRefreshClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadFollowMusicRecommendHiClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "4.3.6");
		map.put("description", "uploadFollowMusicPeopleFragmentRecommendHiClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeSettingClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.1");
		map.put("description", "uploadMeFragmentSettingClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeLeChatClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.2");
		map.put("description", "uploadMeFragmentLeChatClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * Although named among the Me reports, this uses "5.2.9", the range of the uploadPersonal
	 * methods.
	 */
	void uploadPersonalWeiBoSyncClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.2.9");
		map.put("description", "uploadPersonalActivityWeiBoSyncClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeRadarChartClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.5");
		map.put("description", "uploadMeFragmentRadarChartClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeChanceEggClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.6");
		map.put("description", "uploadMeFragmentChanceEggClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeDynamicTABClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.7");
		map.put("description", "uploadMeFragmentDynamicTABClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMePicTABClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.8");
		map.put("description", "uploadMeFragmentPicTABClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeAttentionTABClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.9");
		map.put("description", "uploadMeFragmentAttentionTABClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeFansTABClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.10");
		map.put("description", "uploadMeFragmentFansTABClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeLemiClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.11");
		map.put("description", "uploadMeFragmentLemiClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeSignedClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.12");
		map.put("description", "uploadMeFragmentSignedClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeEnshrineClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.13");
		map.put("description", "uploadMeFragmentEnshrineClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeCouponsClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.14");
		map.put("description", "uploadMeFragmentCouponsClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeSameCityClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.15");
		map.put("description", "uploadMeFragmentSameCityClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeLeParMapClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.16");
		map.put("description", "uploadMeFragmentLeParMapClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeActivCenterClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.17");
		map.put("description", "uploadMeFragmentActivCenterClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadMeComplaintFeedbackClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.1.18");
		map.put("description", "uploadMeFragmentComplaintFeedbackClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadPersonalDynamicTABClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.2.1");
		map.put("description", "uploadPersonalActivityDynamicTABClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadPersonalPicTABClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.2.2");
		map.put("description", "uploadPersonalActivityPicTABClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadPersonalAttentionTABClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.2.3");
		map.put("description", "uploadPersonalActivityAttentionTABClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadPersonalFansTABClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.2.4");
		map.put("description", "uploadPersonalActivityFansTABClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadPersonalHiClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.2.5");
		map.put("description", "uploadPersonalActivityHiClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadPersonalDynamicCreateClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.2.6");
		map.put("description", "uploadPersonalActivityDynamicCrateClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadPersonalShareClick(String appName) {
		HashMap map = new HashMap();
		map.put("widgetId", "5.2.7");
		map.put("appName", appName);
		map.put("description", "uploadPersonalActivityShareClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * Exposure of the personal screen, under EVENT_EXPOSE with "5.2.8".
	 */
	void uploadPersonalShow() {
		HashMap map = new HashMap();
		map.put("widgetId", "5.2.8");
		map.put("description", "uploadPersonalActivityShow");
		uploadEvent(EVENT_EXPOSE, map);
	}

	void uploadChatReferrerClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "4.5.1");
		map.put("description", "uploadChatActivityReferrerClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadChatNoticeClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "4.5.2");
		map.put("description", "uploadChatActivityNoticeClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadChatNewChatClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "4.5.3");
		map.put("description", "uploadChatActivityNewChatClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadTopicCreateAddTagClick() {
		HashMap map = new HashMap();
		map.put("widgetId", "7.1.1");
		map.put("description", "uploadTopicCreateActivityAddTAGClick");
		uploadEvent(EVENT_CLICK, map);
	}

	void uploadTopicCreateFrequentTagClick(String tagId, String tagName) {
		HashMap map = new HashMap();
		map.put("widgetId", "7.1.2");
		map.put("tagId", tagId);
		map.put("tagName", tagName);
		map.put("description", "uploadTopicCreateActivityFrequentTAGClick");
		uploadEvent(EVENT_CLICK, map);
	}

	/**
	 * The three send reports "7.1.3", "7.1.4" and "7.1.5" use EVENT_SEND and carry only the
	 * caller's result string.
	 */
	void uploadTopicCreateSendClick(String result) {
		HashMap map = new HashMap();
		map.put("widgetId", "7.1.3");
		map.put("result", result);
		map.put("description", "uploadTopicCreateActivitySendClick");
		uploadEvent(EVENT_SEND, map);
	}

	void uploadSendActivitySendClick(String result) {
		HashMap map = new HashMap();
		map.put("widgetId", "7.1.4");
		map.put("result", result);
		map.put("description", "uploadSendActivitySendClick");
		uploadEvent(EVENT_SEND, map);
	}

	void uploadStatusCreateSendClick(String result) {
		HashMap map = new HashMap();
		map.put("widgetId", "7.1.5");
		map.put("result", result);
		map.put("description", "uploadStatusCreateActivitySendClick");
		uploadEvent(EVENT_SEND, map);
	}

	/**
	 * action is sent as given under "5.3.1".
	 */
	void uploadMyFanAttentionClick(String action) {
		HashMap map = new HashMap();
		map.put("widgetId", "5.3.1");
		map.put("action", action);
		map.put("description", "uploadMyFanFragmentAttentionClick");
		uploadEvent(EVENT_CLICK, map);
	}

}
