/*
 * Funnels all of the app's analytics reports through one lazily created singleton that wraps the
 * Agnes tracker. The first report builds the tracker in createAgnes and the app handle in getApp,
 * and the upload methods then reuse the cached app field. The app field is assigned only from
 * getApp, which first makes sure agnes exists, so a non-null app implies a non-null agnes. The
 * lifecycle reports keep two flags so that start, ready and exit are each sent once per run; start
 * and exit also add and remove this object as a region listener. Nearly every other method builds
 * a Click, Expose, Send or similar event on a widget named by a dotted string, attaches properties
 * and a description, passes it to agnes.report and then logs.
 */
package com.letv.bbs.report;

import android.content.Context;

import com.letv.bbs.ChannelUtils;
import com.letv.bbs.region.RegionListener;
import com.letv.bbs.region.RegionWatcher;
import com.letv.bbs.utils.CommonUtil;
import com.letv.bbs.utils.LemeLog;
import com.letv.tracker2.agnes.Agnes;
import com.letv.tracker2.agnes.App;
import com.letv.tracker2.agnes.Event;
import com.letv.tracker2.agnes.Widget;
import com.letv.tracker2.enums.Area;
import com.letv.tracker2.enums.EventType;
import com.letv.tracker2.enums.HwType;
import com.letv.tracker2.enums.Key;
import com.letv.tracker2.enums.LeUIApp;
import com.letv.tracker2.enums.TriggerSourceType;

import java.lang.reflect.Method;

/**
 * Implements RegionListener so that, between uploadAppStart and uploadAppExit, region changes
 * announced by RegionWatcher are pushed into the tracker.
 */
public class BigDataReportUtil implements RegionListener {

	private static final String LOG_TAG = "BigDataReportUtil";
	/**
	 * Affects only the diagnostic LemeLog calls. Setting it to false silences those logs, but
	 * every event is still passed to agnes.report.
	 */
	private static final boolean LOG_ENABLED = true;
	/**
	 * Created on the first getInstance call and kept afterwards; nothing in this class clears it.
	 */
	private static BigDataReportUtil instance = null;

	/**
	 * Holds the context from the call that created the instance; contexts passed to later
	 * getInstance calls are ignored. It is handed to the tracker and to RegionWatcher.
	 */
	private Context context;
	/**
	 * Null until createAgnes runs, which happens from getApp or from onRegionChanged, whichever
	 * comes first.
	 */
	private Agnes agnes = null;

	/**
	 * Cached tracker app handle. Upload methods call getApp only while this is null; a direct call
	 * to getApp replaces it with a freshly fetched handle.
	 */
	private App app = null;
	/**
	 * True between a reported start and a reported exit. It gates both uploadAppStart and
	 * uploadAppExit, so each sends at most once per run.
	 */
	private boolean appRunning = false;
	/**
	 * True once a ready report has gone out. Only uploadAppExit clears it, so a second ready in
	 * the same run is dropped.
	 */
	private boolean appReady = false;

	/**
	 * Private so that instances come only from getInstance.
	 */
	private BigDataReportUtil(Context context) {
		this.context = context;
	}

	/**
	 * Synchronized so that two threads making the first call at the same moment cannot create two
	 * instances. The context argument matters only on the call that creates the instance.
	 */
	public static synchronized BigDataReportUtil getInstance(Context context) {
		if (instance == null) {
			instance = new BigDataReportUtil(context);
		}
		return instance;
	}

	/**
	 * Reads the device property persist.sys.salesarea through reflection, because
	 * android.os.SystemProperties is not part of the public SDK. Any failure, such as a missing
	 * class or method or refused access, is logged and leaves the value empty, which parseSaleArea
	 * turns into Area.NONE.
	 */
	private Area getSaleArea() {
		String saleArea = "";

		try {
			Class clzz = Class.forName("android.os.SystemProperties");
			// Looks up the two-argument get(key, default) overload, which returns a string.
			Method get = clzz.getDeclaredMethod("get", String.class, String.class);
			get.setAccessible(true);

			// get is static, so the receiver passed to invoke is ignored. The second argument is
			// the default, so an unset property also yields the empty string.
			saleArea = (String) get.invoke(clzz, "persist.sys.salesarea", "");
		} catch (Exception e) {
			LemeLog.printE(LOG_TAG, "getSaleArea error!", e);
		}

		final String salesAreaInString = saleArea;
		if (LOG_ENABLED) {
			LemeLog.printI(LOG_TAG, "getSalesArea saleArea=" + salesAreaInString);
		}

		return parseSaleArea(saleArea);
	}

	/**
	 * Maps an exact, case-sensitive code to an Area. Anything else, including lowercase codes, the
	 * empty string or null, yields Area.NONE. For example, "HK" returns Area.HK but "hk" returns
	 * Area.NONE, and a null input fails every equals check and also returns NONE.
	 */
	private Area parseSaleArea(String saleArea) {
		Area area = Area.NONE;
		if ("CN".equals(saleArea)) {
			area = Area.CN;
		} else if ("HK".equals(saleArea)) {
			area = Area.HK;
		} else if ("US".equals(saleArea)) {
			area = Area.US;
		} else if ("TH".equals(saleArea)) {
			area = Area.TH;
		} else if ("IN".equals(saleArea)) {
			area = Area.IN;
		} else if ("RU".equals(saleArea)) {
			area = Area.RU;
		} else if ("SG".equals(saleArea)) {
			area = Area.SG;
		} else if ("MO".equals(saleArea)) {
			area = Area.MO;
		} else if ("ID".equals(saleArea)) {
			area = Area.ID;
		}
		return area;
	}

	/**
	 * Creates the tracker, stores it in the agnes field and also returns it. Both branches pass
	 * Area.CN and differ only in hardware type. Only a device that CommonUtil reports as a Letv
	 * device gets a region here.
	 */
	private Agnes createAgnes() {
		boolean isLetvDevice=CommonUtil.isLetvDevice(context);	
		if(isLetvDevice){
	
			// Hardware type PHONE_LETV is used only on this branch; every other device is
			// registered as PHONE_COMMON below.
			agnes = Agnes.getInstance(HwType.PHONE_LETV, Area.CN);
			agnes.setContext(context); // 设置application上下文
			
			// RegionWatcher is initialised with the context before its region is read and handed
			// to the tracker. No other method in this class initialises it.
			RegionWatcher.getInstance().init(context);
			String euiRegion = RegionWatcher.getInstance().getRegion();
			LemeLog.printI(LOG_TAG, "euiRegion=" + euiRegion);
			agnes.setRegion(euiRegion);
			
		}else {
			// On other devices no region is set at creation, although onRegionChanged can still
			// set one later if the listener is registered.
			agnes = Agnes.getInstance(HwType.PHONE_COMMON, Area.CN);
			agnes.setContext(context); // 设置application上下文
			
		}
		
		// Enables the tracker's own logging on every device, independently of LOG_ENABLED.
		agnes.getConfig().enableLog();
		if (LOG_ENABLED) {
			LemeLog.printI(LOG_TAG, "agensVersion=" + agnes.getVersion());
		}
		
		return agnes;
	}

	/**
	 * Unlike the upload methods, which call this only while app is null, each direct call fetches
	 * the app from agnes again and overwrites the app field. The channel is read from the static
	 * ChannelUtils.channel as it stands at call time.
	 */
	public App getApp() {
		if (agnes == null) {
			agnes = createAgnes();
		}
		
		String channelId = ChannelUtils.channel;
		if(LOG_ENABLED){
			LemeLog.printI(LOG_TAG, "getApp channelId " + channelId);
		}
		
		// If the LeUIApp enum knows "Lemi", the enum constant is used; otherwise the tracker is
		// asked for an app by that plain name. Both paths set the same channel on the handle they
		// return.
		boolean existed = LeUIApp.isExsited("Lemi");
		if (existed) {
			app = agnes.getApp(LeUIApp.valueOf("Lemi"));
			app.setChannel(channelId);
		}else{
			app = agnes.getApp("Lemi");
			app.setChannel(channelId); 
		}
		return app;
	}

	/**
	 * Creates the handle first if none exists, then sets the version name on the version object
	 * held by that handle.
	 */
	public void setAppVersion(String versionName) {
		if (app == null) {
			app = getApp();
		}
		app.getVersion().setVersion(versionName);
	}

	/**
	 * Called only from uploadAppStart, right after the start report, so the listener is added once
	 * per run.
	 */
	private void registerRegionListener() {
		RegionWatcher.getInstance().addListener(this);
	}

	/**
	 * Called only from uploadAppExit, so it undoes the registration made at start.
	 */
	private void unregisterRegionListener() {
		RegionWatcher.getInstance().removeListener(this);
	}

	/**
	 * Ignores the region it is handed and reads the current one from RegionWatcher instead. If no
	 * report has been made yet, it also creates the tracker. On a non-Letv device createAgnes sets
	 * no region, but this method sets one anyway.
	 */
	@Override
	public void onRegionChanged(String euiRegion) {
		if (agnes == null) {
			agnes = createAgnes();
		}
		
		euiRegion = RegionWatcher.getInstance().getRegion();
		if (LOG_ENABLED) {
			LemeLog.printI(LOG_TAG, "onEuiRegionChange euiRegion=" + euiRegion);
		}
		
		agnes.setRegion(euiRegion);
	}

	/**
	 * Reports the start at most once per run. The first call moves the handle to its run state,
	 * reports it, sets appRunning and starts listening for region changes. Later calls only log
	 * until uploadAppExit clears the flag.
	 */
	public void uploadAppStart() {
		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "=====>>uploadAppStart isAppRun:" + appRunning);
		}
		
		if (!appRunning) {
			if (app == null) {
				app = getApp();
			}
			// The handle's state is changed before report is called, the same order used by the
			// ready and exit reports.
			app.run();
			agnes.report(app);
			appRunning = true;

			registerRegionListener();
		}
	}

	/**
	 * Does not check appRunning, so a ready report can be sent even before a start report. After
	 * uploadAppExit clears appReady, the next call reports again.
	 */
	public void uploadAppReady() {
		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "=====>>uploadAppReady isAppReady:" + appReady);
		}
		
		if (!appReady) {
			if (app == null) {
				app = getApp();
			}
			app.ready();
			agnes.report(app);
			appReady = true;
		}
	}

	/**
	 * Does nothing unless a start has been reported. Otherwise it reports the exit, clears both
	 * flags so that the next start and ready are sent again, and removes the region listener.
	 */
	void uploadAppExit() {
		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "=====>>uploadAppExit isAppRun=" + appRunning);
		}

		if (appRunning) {
			// appRunning becomes true only after uploadAppStart has set app, so this branch
			// normally finds app already set.
			if (app == null) {
				app = getApp();
			}
			app.exit();
			agnes.report(app);
			appRunning = false;
			appReady = false;

			unregisterRegionListener();
		}
	}

	/**
	 * Sends an acStart event. page_uuid is the page id with the current millisecond time appended:
	 * pageId "home" at 12345 ms gives "home12345".
	 */
	public void uploadPageStart(String pageId) {
		if (app == null) {
			app = getApp();
		}
		Event event = app.createEvent(EventType.acStart);
		// uploadPageEnd computes its own page_uuid at its own moment, so the start and end of one
		// visit carry different page_uuid values and share only pageId.
		event.addProp("page_uuid", pageId + System.currentTimeMillis());
		event.addProp("pageId", pageId);
		agnes.report(event);
		if (LOG_ENABLED) {
			LemeLog.printI(LOG_TAG, "uploadPageStart pageId=" + pageId);
		}
	}

	/**
	 * Mirror of uploadPageStart with an acEnd event; page_uuid is formed the same way, from the
	 * time of this call.
	 */
	public void uploadPageEnd(String pageId) {
		if (app == null) {
			app = getApp();
		}
		Event event = app.createEvent(EventType.acEnd);
		event.addProp("page_uuid", pageId + System.currentTimeMillis());
		event.addProp("pageId", pageId);
		agnes.report(event);
		if (LOG_ENABLED) {
			LemeLog.printI(LOG_TAG, "uploadPageEnd pageId=" + pageId);
		}
	}

	/**
	 * A restart click, reported on the app itself; the argument, when given, names the source.
	 */
	void uploadRestartClick(String source) {
		// Reported on the app itself rather than on a widget.
		if (app == null) {
			app = getApp();
		}
		Event event = app.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadRestartClick");
		// The source property is added only for a non-null argument, so the no-argument overload
		// sends the event without it.
		if (source != null) {
			event.addProp("source", source);
		}
		agnes.report(event);
		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadRestartClick source=" + source);
		}
	}

	/**
	 * Sends the same report with no source property.
	 */
	void uploadRestartClick() {
		uploadRestartClick(null);
	}

	/**
	 * Reads the device's sale area again.
	 */
	Area parseSaleArea() {
		return getSaleArea();
	}

	/**
	 * Reported on the app rather than a widget. The crash string goes into the Key.Type property
	 * and the description is fixed to "Crash".
	 */
	void uploadCrash(String crash) {
		if (app == null) {
			app = getApp();
		}
		Event event = app.createEvent(EventType.Exception);
		event.addProp(Key.Type, crash);
		event.addProp(Key.Description, "Crash");
		agnes.report(event);
		if (LOG_ENABLED) {
			LemeLog.printI(LOG_TAG, "uploadCrash type=" + crash);
		}
	}

	/**
	 * Records the outcome of a push message on the app itself. pushStatus is sent under the
	 * generic result key.
	 */
	void uploadPush(String messageId, String title, String content, String pushStatus) {
		if (app == null) {
			app = getApp();
		}
		Event event = app.createEvent(EventType.Push);
		event.addProp("messageId", messageId);
		event.addProp("contentTitle", title);
		event.addProp("contentText", content);
		event.addProp("result", pushStatus);
		// Only this push report sets a trigger source; the push click below sets none.
		event.setTriggerSource(TriggerSourceType.APP);
		event.addProp(Key.Description, "Push");
		agnes.report(event);
		if (LOG_ENABLED) {
			LemeLog.printI(LOG_TAG, "uploadPush messageId=" + messageId + ", contentTitle=" + title + ", contentText=" + content
					+ ", result=" + pushStatus);
		}
	}

	/**
	 * Attaches the click to the single-letter widget "W". It sends the same three message
	 * properties as uploadPush but no result.
	 */
	void uploadPushClick(String messageId, String title, String content) {
		if (app == null) {
			app = getApp();
		}
		Event event = app.createWidget("W").createEvent(EventType.Click);
		event.addProp("messageId", messageId);
		event.addProp("contentTitle", title);
		event.addProp("contentText", content);
		event.addProp(Key.Description, "PushClick");
		agnes.report(event);
		if (LOG_ENABLED) {
			LemeLog.printI(LOG_TAG, "uploadPushClick messageId=" + messageId + ", contentTitle=" + title + ", contentText=" + content);
		}
	}

	/**
	 * Maps the guide page index to a widget: 0, 1 and 2 give "0.1", "0.2" and "0.3", and any other
	 * value, such as -1 or 3, falls through to "0.0".
	 */
	void uploadGuidePageSkipClick(int pageIndex) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = null;
		switch (pageIndex) {
		case 0:
			widget = app.createWidget("0.1");
			break;
		case 1:
			widget = app.createWidget("0.2");
			break;
		case 2:
			widget = app.createWidget("0.3");
			break;
		default:
			widget = app.createWidget("0.0");
			break;
		}

		// Every switch branch, including default, assigns widget, so it is never null here.
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "SkipClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadGuidePageSkipClick pageIndex=" + pageIndex);
		}
	}

	/**
	 * Tab indexes 0 to 4 map to "1.0.1" through "1.0.5"; for example, index 2 gives "1.0.3".
	 * Out-of-range values such as 5 or -1 give "1.0.0".
	 */
	void uploadBottomTabClick(int tabIndex) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = null;
		switch (tabIndex) {
		case 0:
			widget = app.createWidget("1.0.1");
			break;
		case 1:
			widget = app.createWidget("1.0.2");
			break;
		case 2:
			widget = app.createWidget("1.0.3");
			break;
		case 3:
			widget = app.createWidget("1.0.4");
			break;
		case 4:
			widget = app.createWidget("1.0.5");
			break;
		default:
			widget = app.createWidget("1.0.0");
			break;
		}

		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "BottomTabClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadBottomTabClick tabIndex=" + tabIndex);
		}
	}

	void uploadHomePageGroupEntranceClick() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.1.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "HomePageGroupEntranceClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomePageGroupEntranceClick");
		}
	}

	/**
	 * The topic id and title are sent under the keys pictureId and title, the same keys
	 * uploadGroupCatePageFocusPictureClick uses on its own widget.
	 */
	void uploadHomePageFocusPictureClick(String topicId, String topicTitle) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.1.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("pictureId", topicId);
		event.addProp("title", topicTitle);
		event.addProp(Key.Description, "HomePageFocusPictureClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomePageFocusPictureClick pictureId=" + topicId + ", title=" + topicTitle);
		}
	}

	void uploadHomePageGroupMenuClick(String cateKey) {
		if (app == null) {
			app = getApp();
		}

		// Sits one level under "1.1.1" and adds the category key as categoryId.
		Widget widget = app.createWidget("1.1.1.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("categoryId", cateKey);
		event.addProp(Key.Description, "HomePageGroupMenuClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomePageGroupMenuClick categoryId=" + cateKey);
		}
	}

	/**
	 * Uses a SearchResult event rather than a click. The result count arrives as a string and is
	 * sent unchanged under result.
	 */
	void uploadHomePageSearchResult(String searchTerm, String num) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.1.3");
		Event event = widget.createEvent(EventType.SearchResult);
		event.addProp("searchTerm", searchTerm);
		event.addProp("result", num);
		event.addProp(Key.Description, "SearchResult");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomePageSearchResult searchTerm=" + searchTerm + ", result=" + num);
		}
	}

	void uploadHomePageSearchResultClick(String topicId, String topicTitle, String searchTerm) {
		if (app == null) {
			app = getApp();
		}

		// The search widgets share the "1.1.3" prefix: the result list is "1.1.3", a result click
		// is ".1", back is ".2" and a recommendation is ".3". The search button itself uses
		// "1.1.5".
		Widget widget = app.createWidget("1.1.3.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("topicId", topicId);
		event.addProp("topicTitle", topicTitle);
		event.addProp("searchTerm", searchTerm);
		event.addProp(Key.Description, "SearchResultClick");
		agnes.report(event);
		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomePageSearchResultClick topicId=" + topicId + ", topicTitle=" + topicTitle + ", searchTerm="
					+ searchTerm);
		}
	}

	void uploadHomePageSearchBackClick(String searchTerm) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.1.3.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("searchTerm", searchTerm);
		event.addProp(Key.Description, "SearchBackClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomePageSearchBackClick searchTerm=" + searchTerm);
		}
	}

	void uploadHomePageSearchRecommendClick(String searchTerm) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.1.3.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("searchTerm", searchTerm);
		event.addProp(Key.Description, "SearchRecommendClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomePageSearchRecommendClick searchTerm=" + searchTerm);
		}
	}

	void uploadHomePageSearchClick(String searchTerm) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.1.5");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("searchTerm", searchTerm);
		event.addProp(Key.Description, "SearchClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomePageSearchClick searchTerm=" + searchTerm);
		}
	}

	void uploadHomePageNotificationClick() {
		if (app == null) {
			app = getApp();
		}

		// Widget "1.1.4" is a plain click with no properties beyond the description.
		Widget widget = app.createWidget("1.1.4");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "NotificationClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomePageNotificationClick");
		}
	}

	/**
	 * The property key is spelled oprateId, and the group and category operate reports spell it
	 * the same way. Renaming it in one place changes the key that report sends.
	 */
	void uploadHomePageOperateClick(String operateId) {
		if (app == null) {
			app = getApp();
		}

		// The three operate reports use single-letter widgets: "C" here, "E" for the group page
		// and "D" for the category page.
		Widget widget = app.createWidget("C");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("oprateId", operateId);
		event.addProp(Key.Description, "HomePageOperateClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomePageOperateClick oprateId=" + operateId);
		}
	}

	/**
	 * Uses a Refresh event on "1.1" with the type fixed to "slide"; no index or page id is sent.
	 */
	void uploadHomePageRefresh() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.1");
		Event event = widget.createEvent(EventType.Refresh);
		event.addProp(Key.Type, "slide");
		event.addProp(Key.Description, "HomePageRefresh");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomePageRefresh");
		}
	}

	/**
	 * Indexes 0 to 2 map to "1.2.1" through "1.2.3"; any other value maps to "1.2.0".
	 */
	void uploadHomeTopPageActiveCenterItemClick(int itemIndex) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = null;
		switch (itemIndex) {
		case 0:
			widget = app.createWidget("1.2.1");
			break;
		case 1:
			widget = app.createWidget("1.2.2");
			break;
		case 2:
			widget = app.createWidget("1.2.3");
			break;
		default:
			widget = app.createWidget("1.2.0");
			break;
		}

		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "HomeTopPageActiveCenterItemClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomeTopPageActiveCenterItemClick itemId=" + itemIndex);
		}
	}

	/**
	 * 直播点击事件
	 */
	void uploadHomeTopPageLiveItemClick(int itemIndex) {
		// Only two indexes are mapped: 0 gives "1.3.1" and 1 gives "1.3.2", while 2 or any other
		// value gives "1.3.0". Index 0 shares "1.3.1" with uploadLePaiSendPictureClick, so only
		// the description tells those reports apart.
		if (app == null) {
			app = getApp();
		}

		Widget widget = null;
		switch (itemIndex) {
		case 0:
			widget = app.createWidget("1.3.1");
			break;
		case 1:
			widget = app.createWidget("1.3.2");
			break;
		default:
			widget = app.createWidget("1.3.0");
			break;
		}

		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "HomeTopPageLiveItemClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomeTopPageLiveItemClick itemId=" + itemIndex);
		}

	}

	/**
	 * Indexes 0 to 2 map to "1.4.1" through "1.4.3", and others to "1.4.0". "1.4.1" is also the
	 * widget of uploadLeLiaoPageIconClick, which differs only in its description.
	 */
	void uploadHomeTopPageGroupItemClick(int itemIndex) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = null;
		switch (itemIndex) {
		case 0:
			widget = app.createWidget("1.4.1");
			break;
		case 1:
			widget = app.createWidget("1.4.2");
			break;
		case 2:
			widget = app.createWidget("1.4.3");
			break;
		default:
			widget = app.createWidget("1.4.0");
			break;
		}

		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "HomeTopPageGroupItemClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomeTopPageGroupItemClick itemId=" + itemIndex);
		}
	}

	/**
	 * 话题查看更多点击事件
	 * */
	void uploadHomeTopPageMoreTopicClick() {
		if (app == null) {
			app = getApp();
		}

		// "1.7.0" and "1.8.0" below are fixed single widgets with no properties.
		Widget widget = app.createWidget("1.7.0");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "HomeTopPageMoreTopicClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomeTopPageMoreTopicClick");
		}
	}

	void uploadHomeTopPageChangeLotClick() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.8.0");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "HomeTopPageChangeLotClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomeTopPageChangeLotClick");
		}
	}

	/**
	 * Uses the group-page operate widget "E" and sends the id under the same oprateId key as the
	 * home and category variants.
	 */
	void uploadGroupPageOperateClick(String operateId) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("E");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("oprateId", operateId);
		event.addProp(Key.Description, "GroupPageOperateClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadGroupPageOperateClick oprateId=" + operateId);
		}
	}

	void uploadGroupCatePageFocusPictureClick(String topicId, String topicTitle) {
		if (app == null) {
			app = getApp();
		}

		// The focus picture on the category page sends pictureId and title, the same keys as the
		// home page focus picture.
		Widget widget = app.createWidget("1.2.C.D.0");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("pictureId", topicId);
		event.addProp("title", topicTitle);
		event.addProp(Key.Description, "GroupCatePageFocusPictureClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadGroupCatePageFocusPictureClick pictureId=" + topicId + ", title=" + topicTitle);
		}
	}

	void uploadGroupCatePageOperateClick(String operateId) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("D");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("oprateId", operateId);
		event.addProp(Key.Description, "GroupCatePageOperateClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadGroupCatePageOperateClick oprateId=" + operateId);
		}
	}

	/**
	 * Sends a Click on "1.2.C.D.D.1" when writing starts; uploadGroupSendTopic sends a Send on the
	 * child "1.2.C.D.D.1.1" when the topic goes out. Both carry the category key and send the
	 * topic type under result.
	 */
	void uploadGroupWriteTopicClick(String cateKey, String topicType) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.2.C.D.D.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("categoryId", cateKey);
		event.addProp("result", topicType);
		event.addProp(Key.Description, "GroupWriteTopicClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadGroupWriteTopicClick categoryId=" + cateKey + ", result=" + topicType);
		}
	}

	void uploadGroupSendTopic(String cateKey, String topicType) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.2.C.D.D.1.1");
		Event event = widget.createEvent(EventType.Send);
		event.addProp("categoryId", cateKey);
		event.addProp("result", topicType);
		event.addProp(Key.Description, "GroupSendTopic");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadGroupSendTopic categoryId=" + cateKey + ", result=" + topicType);
		}
	}

	/**
	 * Type 0 maps to "1.2.C.D.D.1.2" and type 1 to "1.2.C.D.D.1.3"; any other value maps to
	 * "1.2.C.D.D.1.0".
	 */
	void uploadGroupSubCateTopicTypeClick(int type) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = null;
		switch (type) {
		case 0:
			widget = app.createWidget("1.2.C.D.D.1.2");
			break;
		case 1:
			widget = app.createWidget("1.2.C.D.D.1.3");
			break;
		default:
			widget = app.createWidget("1.2.C.D.D.1.0");
			break;
		}
		
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "GroupSubCateTopicTypeClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadGroupSubCateTopicTypeClick type=" + type);
		}
	}

	void uploadLeLiaoPageIconClick() {
		if (app == null) {
			app = getApp();
		}

		// Shares "1.4.1" with index 0 of uploadHomeTopPageGroupItemClick; the description
		// "LeLiaoPageIconClick" is what separates them.
		Widget widget = app.createWidget("1.4.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "LeLiaoPageIconClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLeLiaoPageIconClick");
		}
	}

	void uploadLePaiSendPictureClick() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.3.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "LePaiSendPictureClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLePaiSendPictureClick");
		}
	}

	void uploadMyPageShow() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.5");
		// An Expose event rather than a Click marks the page being shown.
		Event event = widget.createEvent(EventType.Expose);
		event.addProp(Key.Description, "MyPageShow");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMyPageShow");
		}
	}

	/**
	 * Uses the ClearMemory event type. The settings widgets are grouped under "1.5.3": clear cache
	 * ".1", help ".2", logout ".3", push switch ".4" and version check ".5".
	 */
	void uploadClearCacheClick() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.5.3.1");
		Event event = widget.createEvent(EventType.ClearMemory);
		event.addProp(Key.Description, "ClearCacheClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadClearCacheClick");
		}
	}

	void uploadHelpAndFeedbackClick() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.5.3.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "HelpAndFeedbackClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHelpAndFeedbackClick");
		}
	}

	void uploadLogoutClick() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.5.3.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "LogoutClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLogoutClick");
		}
	}

	void uploadPushSwitch(boolean status) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.5.3.4");
		// true sends an Open event and false a Close event on the same widget, so the switch state
		// travels in the event type, not in a property.
		Event event = status ? widget.createEvent(EventType.Open) : widget.createEvent(EventType.Close);
		
		event.addProp(Key.Description, "PushSwitch");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadPushSwitch status=" + status);
		}
	}
	
	/**
	 * 推荐升级界面显示上报
	 * @param newVersion
	 */
	void uploadRecommenfUpgradeShow(String newVersion) {
		if (app == null) {
			app = getApp();
		}
		
		// "Upgrade.1" is exposed when the prompt shows; its children "Upgrade.1.1" and
		// "Upgrade.1.2" record the confirm and cancel buttons. All three carry the same newVersion
		// property.
		Widget widget = app.createWidget("Upgrade.1");
		Event event = widget.createEvent(EventType.Expose);
		event.addProp("newVersion", newVersion);
		event.addProp(Key.Description, "RecommenfUpgradeShow");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadRecommenfUpgradeShow newVersion=" + newVersion);
		}
	}
	
	/**
	 * 推荐升级升级按钮点击上报
	 * @param newVersion
	 */
	void uploadRecommenfUpgradeOkClick(String newVersion) {
		if (app == null) {
			app = getApp();
		}
		
		Widget widget = app.createWidget("Upgrade.1.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("newVersion", newVersion);
		event.addProp(Key.Description, "RecommenfUpgradeOkClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadRecommenfUpgradeOkClick newVersion=" + newVersion);
		}
	}
	
	/**
	 * 推荐升级取消按钮点击上报
	 * @param newVersion
	 */
	void uploadRecommenfUpgradeCancelClick(String newVersion) {
		if (app == null) {
			app = getApp();
		}
		
		Widget widget = app.createWidget("Upgrade.1.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("newVersion", newVersion);
		event.addProp(Key.Description, "RecommenfUpgradeCancelClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadRecommenfUpgradeCancelClick newVersion=" + newVersion);
		}
	}

	/**
	 * The version passed in goes under oldVersion. uploadUpgrade later sends both versions
	 * together with the outcome.
	 */
	void uploadVersionCheckClick(String version) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.5.3.5");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("oldVersion", version);
		event.addProp(Key.Description, "VersionCheckClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadVersionCheckClick oldVersion=" + version);
		}
	}

	/**
	 * Reported on the app itself with an Upgrade event; upgradeStatus is sent under result.
	 */
	void uploadUpgrade(String newVersion, String oldVersion, String upgradeStatus) {
		if (app == null) {
			app = getApp();
		}
		Event event = app.createEvent(EventType.Upgrade);
		event.addProp("newVersion", newVersion);
		event.addProp("oldVersion", oldVersion);
		event.addProp("result", upgradeStatus);
		event.addProp(Key.Description, "Upgrade");
		agnes.report(event);
		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadUpgrade newVersion=" + newVersion + ", oldVersion=" + oldVersion + ", result=" + upgradeStatus);
		}
	}

	void uploadHomePageSuspendedBallClick() {
		if (app == null) {
			app = getApp();
		}

		// Single-letter widget "N" with no properties besides the description.
		Widget widget = app.createWidget("N");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "SuspendedBallClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHomePageSuspendedBallClick");
		}
	}

	void uploadLepaiPageSubmitSubPicClick() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.3.1.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "LepaiPageSubmitSubPicClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLepaiPageSubmitSubPicClick");
		}
	}

	void uploadLepaiPageSubmitSubLiveClick() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("1.3.1.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "LepaiPageSubmitSubLiveClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLepaiPageSubmitSubLiveClick");
		}
	}

	/**
	 * A Send event; the count arrives as a string and is passed through unchanged under result.
	 */
	void uploadFindPageShowPicSend(String num) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.1.0");
		Event event = widget.createEvent(EventType.Send);
		event.addProp("result", num);
		event.addProp(Key.Description, "ShowPicSend");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadFindPageShowPicSend result=" + num);
		}
	}

	void uploadFindPagePicAttitudeClick() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.2.0");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "PicAttitudeClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadFindPagePicAttitudeClick");
		}
	}

	void uploadVideoDetailsPageAdvClick() {
		if (app == null) {
			app = getApp();
		}

		// "5.2.0" and "5.3.0" begin with the same "5.2" and "5.3" prefixes that the personal page
		// and fan reports use further down; only the full id string and the description
		// distinguish them.
		Widget widget = app.createWidget("5.2.0");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "VideoDetailsPageAdvClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadVideoDetailsPageAdvClick");
		}
	}

	void uploadFindPageVideoAttitudeClick() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.3.0");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "VideoAttitudeClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadFindPageVideoAttitudeClick");
		}
	}

	void uploadCommentViewClick() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("6.1.0");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "CommentViewClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadCommentViewClick");
		}
	}

	void uploadPraiseViewClick() {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("6.2.0");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "PraiseViewClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadPraiseViewClick");
		}
	}

	/**
	 * Single-letter widgets "H" here and "V" below send the key under cateKey, whereas most other
	 * category reports use categoryId.
	 */
	void uploadHotRecommendCategoryClick(String cateKey) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("H");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("cateKey", cateKey);
		event.addProp(Key.Description, "HotRecommendCategoryClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHotRecommendCategoryClick cateKey:" + cateKey);
		}
	}

	void uploadVideoCategoryClick(String cateKey) {
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("V");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("cateKey", cateKey);
		event.addProp(Key.Description, "VideoCategoryClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadVideoCategoryClick cateKey:" + cateKey);
		}
	}

	/**
	 * 推荐点击
	 * 
	 * @param entryId
	 *            入口ID，用作控件ID
	 */
	void uploadRecommendationClick(String entryId){
		if (app == null) {
			app = getApp();
		}

		// The widget id is exactly the entryId the caller passes, so the ids for these clicks are
		// defined by the callers, not here; a null or repeated entryId goes straight to
		// createWidget.
		Widget widget = app.createWidget(entryId);
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "RecommendationClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadVideoCategoryClick widgetId:" + entryId);
		}
	}
	
	/**
	 * 首页->话题->放弃关注推荐话题
	 * 
	 * @param topicId
	 *            :话题ID
	 * @param name
	 *            :话题名称
	 */
	void uploadTopicRecommendationUnselect(String topicId, String name){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.1.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("topicId", topicId);
		event.addProp("topicName", name);
		// From here on the description string is usually the method's own name rather than a short
		// label.
		event.addProp(Key.Description, "uploadTopicRecommendationUnselect");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicRecommendationUnselect ");
		}
	}

	/**
	 * 取消关注首页乐呼
	 * 
	 * @param uid
	 */
	void uploadSubscriptionNumberUnselect(String uid){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.2.2");
		Event event = widget.createEvent(EventType.Click);
		// The user id is sent under the key username, as in uploadMusicRecommendationUnselect,
		// while the follow-list reports below use userId.
		event.addProp("username", uid);
		event.addProp(Key.Description, "uploadSubscriptionNumberUnselect");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadSubscriptionNumberUnselect");
		}
	}

	/**
	 * 取消推荐关注
	 * 
	 * @param uid
	 *            用户ID
	 */
	void uploadMusicRecommendationUnselect(String uid){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.3.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("username", uid);
		event.addProp(Key.Description, "uploadMusicRecommendationUnselect");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMusicRecommendationUnselect");
		}
	}

	/**
	 * 首页-热门话题-点击单个热门话题事件
	 * @param topicId  热门话题事件ID
	 */
	void uploadHotTopicClick(String topicId){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.1.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("topicId", topicId);
		event.addProp(Key.Description, "uploadHotTopicClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadHotTopicClick topicId="+topicId);
		}
	}
	
	/**
	 * Shared body for the four tag subscribe reports: a Click on widgetId carrying tagId under the
	 * lowercase key tagid. It does not log, so each caller logs for itself.
	 */
	private void reportTagEvent(String tagId, String widgetId, String description){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget(widgetId);
		Event event = widget.createEvent(EventType.Click);
		event.addProp("tagid", tagId);
		event.addProp(Key.Description,description);
		agnes.report(event);		
	}
	
	/**
	 * 二级栏目点击事件-关注按钮
	 * @param tagId
	 */
	void uploadTopicListSubscribeClick(String tagId){
		// Subscribe and unsubscribe both use "2.4.2", so the description string is the only thing
		// that separates the two actions.
		reportTagEvent(tagId, "2.4.2", "uploadTopicListSubscribeClick");

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicListSubscribeClick tagid="+tagId);
		}
	}
	
	/**
	 * 二级栏目点击事件-取消关注按钮
	 * @param tagId
	 */
	void uploadTopicListUnsubscribeClick(String tagId){
		reportTagEvent(tagId, "2.4.2", "uploadTopicListUnsubscribeClick");

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicListUnsubscribeClick topicId="+tagId);
		}
	}
	
	/**
	 * 二级栏目首页点击事件-关注
	 * @param tagId
	 */
	void uploadTopicHomeActivitySubscribeClick(String tagId){
		// "2.5.1" likewise serves both subscribe and unsubscribe on the topic home page, told
		// apart only by description.
		reportTagEvent(tagId, "2.5.1", "uploadTopicHomeActivitySubscribeClick");

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicHomeActivitySubscribeClick tagid="+tagId);
		}
	}	

	/**
	 * 二级栏目首页点击事件-取消关注
	 * @param tagId
	 */
	void uploadTopicHomeActivityUnsubscribeClick(String tagId){
		reportTagEvent(tagId, "2.5.1", "uploadTopicHomeActivityUnSubscribeClick");

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicHomeActivityUnSubscribeClick tagid="+tagId);
		}
	}
	
	/**
	 * Like reportTagEvent but without any property besides the description.
	 */
	private void reportWidgetClick(String widgetId, String description){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget(widgetId);
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description,description);
		agnes.report(event);		
	}	
	
	/**
	 *  乐呼主页关注按钮的点击事件
	 */
	void uploadSubscriptionNumberAttentionClick(){
		// Attention and unattention share "4.2.6" and differ only in the description sent.
		reportWidgetClick("4.2.6", "uploadSubscriptionNumberAttentionClick");

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadSubscriptionNumberAttentionClick");
		}
	}
	/**
	 *  乐呼主页取消关注按钮的点击事件
	 */	
	void uploadSubscriptionNumberUnAttentionClick(){
		reportWidgetClick("4.2.6", "uploadSubscriptionNumberUnAttentionClick");

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadSubscriptionNumberUnAttentionClick");
		}
	}	

	/**
	 *  公众号主页关注按钮的点击事件
	 */
	void uploadOfficialAccountsAttentionClick(){
		// The description and log text name the detail activity rather than this method; "4.4.1"
		// is shared with the unattention report below.
		reportWidgetClick("4.4.1", "uploadOfficialAccountsDetailActivityAttentionClick");

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadOfficialAccountsDetailActivityAttentionClick");
		}
	}
	
	/**
	 *  公众号主页取消关注按钮的点击事件
	 */	
	void uploadOfficialAccountsUnAttentionClick(){
		reportWidgetClick("4.4.1", "uploadOfficialAccountsDetailActivityUnAttentionClick");

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadOfficialAccountsDetailActivityUnAttentionClick");
		}
	}
	
	/**
	 * 点击二级标签的上报
	 * 
	 * @param cateKey
	 *            标签键值
	 */
	void uploadTopicListCategoryClick(String cateKey){
		if (app == null) {
			app = getApp();
		}

		// Sends the key under categoryId; uploadOfficialListCategoryClick is identical except for
		// the widget ("4.2.7" instead of "2.4.1") and its description.
		Widget widget = app.createWidget("2.4.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("categoryId", cateKey);
		event.addProp(Key.Description, "uploadTopicListCategoryClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicListCategoryClick categoryId="+cateKey);
		}
	}
	
	/**
	 * 点击二级标签的上报
	 * 
	 * @param cateKey
	 *            标签键值
	 */
	void uploadOfficialListCategoryClick(String cateKey){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.2.7");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("categoryId", cateKey);
		event.addProp(Key.Description, "uploadOfficialListCategoryClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadOfficialListCategoryClick categoryId="+cateKey);
		}
	}	
	
	/**
	 * 二级栏目首页点击新建话题上报
	 * 
	 * @param tagId
	 */
	void uploadTopicHomeActivityCreateTopicClick(String tagId){
		if (app == null) {
			app = getApp();
		}

		// "2.5.2" to "2.5.4" follow "2.5.1" on the same page and send the tag id under tagId,
		// whereas reportTagEvent sends it under tagid.
		Widget widget = app.createWidget("2.5.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("tagId", tagId);
		event.addProp(Key.Description, "uploadTopicHomeActivityCreateTopicClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicHomeActivityCreateTopicClick tagId="+tagId);
		}
	}
	
	/**
	 * 二级栏目首页点击事件"相关TAG"
	 * 
	 * @param tagId
	 */
	void uploadTopicHomeActivityAssociateTagClick(String tagId){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.5.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("tagId", tagId);
		event.addProp(Key.Description, "uploadTopicHomeActivityAssociateTagClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicHomeActivityAssociateTagClick tagId="+tagId);
		}		
	}		

	
	/**
	 * 二级栏目首页点击事件"分享"的上报
	 * 
	 * @param tagId
	 */
	void uploadTopicHomeActivityShareClick(String tagId){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.5.4");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("tagId", tagId);
		event.addProp(Key.Description, "uploadTopicHomeActivityShareClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicHomeActivityShareClick tagId="+tagId);
		}			
	}		

	
	/**
	 * 乐帖详情页点击标题栏的楼数
	 */
	void uploadTopicPostTitleCountClick(){
		if (app == null) {
			app = getApp();
		}

		// Title and header parts of the post detail page use "6.1.1" to "6.1.5"; the title tag
		// click uses "6.3.8" instead.
		Widget widget = app.createWidget("6.1.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityTitleCountClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityTitleCountClick");
		}			
	}
	
	/**
	 * 乐帖详情页点击标题栏的TAG
	 */
	void uploadTopicPostTitleTagClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("6.3.8");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityTitleTAGClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityTitleTAGClick");
		}			
	}	

	/**
	 * 乐帖详情页点击标题栏的更多
	 */
	void uploadTopicPostTitleMoreClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("6.1.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityTitleMoreClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityTitleMoreClick");
		}			
	}

	/**
	 * 乐帖详情页点击顶部的楼主信息
	 */
	void uploadTopicPostUserInfoClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("6.1.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityUserInfoClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityUserInfoClick");
		}			
	}

	
	/**
	 * 乐帖详情页点击关注楼主按钮
	 * @param action
	 */
	void uploadTopicPostAttentionClick(String action){
		if (app == null) {
			app = getApp();
		}

		// The action string is passed through unchanged; the event type stays Click for both
		// follow and unfollow.
		Widget widget = app.createWidget("6.1.4");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityAttentionClick");
		event.addProp("action", action);
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityAttentionClick");
		}			
	}
	
	/**
	 * 乐帖详情页点击标签
	 * @param id ：TAGID
	 * @param name ：TAG名称
	 */
	void uploadTopicPostTagClick(String id,String name){
		if (app == null) {
			app = getApp();
		}

		// Sends the tag id and name under tagId and tagName, the same keys used by the
		// frequent-tag report on the compose page.
		Widget widget = app.createWidget("6.1.5");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityTAGClick");
		event.addProp("tagId", id);
		event.addProp("tagName", name);
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityTAGClick");
		}			
	}

	
	/**
	 * 乐帖详情页点击回帖
	 * @param result
	 */
	void uploadTopicPostCommentCreateClick(String result){
		if (app == null) {
			app = getApp();
		}

		// A Send event rather than a click; result comes from the caller as is.
		Widget widget = app.createWidget("6.2.2");
		Event event = widget.createEvent(EventType.Send);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityCommentCreateClick");
		event.addProp("result", result);
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityCommentCreateClick");
		}		
	}
	
	/**
	 * 乐帖详情页点击点评
	 */
	void uploadTopicPostJudgeCreateClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("6.2.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityJudgeCreateClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityJudgeCreateClick");
		}			
	}
	
	/**
	 * 乐帖详情页点击收藏按钮
	 * @param topicId 乐帖ID
	 */
	void uploadTopicPostFavoriteClick(String topicId){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("6.3.1");
		// Book on "6.3.1"; uploadTopicPostUnFavoriteClick uses the same widget with Unbook, so the
		// event type is what distinguishes the two.
		Event event = widget.createEvent(EventType.Book);
		event.addProp("topicId", topicId);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityFavoriteClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityFavoriteClick");
		}			
	}
	
	/**
	 * 乐帖详情页点击取消收藏按钮
	 * @param topicId 乐帖ID
	 */
	void uploadTopicPostUnFavoriteClick(String topicId){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("6.3.1");
		Event event = widget.createEvent(EventType.Unbook);
		event.addProp("topicId", topicId);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityUnFavoriteClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityUnFavoriteClick");
		}			
	}
	
	/**
	 * 乐帖详情页点击删除按钮
	 * @param result
	 */
	void uploadTopicPostDelClick(String result){
		if (app == null) {
			app = getApp();
		}

		// Uses a Delete event; result is passed through from the caller.
		Widget widget = app.createWidget("6.3.2");
		Event event = widget.createEvent(EventType.Delete);
		event.addProp("result", result);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityDelClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityDelClick");
		}		
	}
	
	/**
	 * 乐帖详情页点击微信分享给好友按钮
	 * @param topicId 乐帖ID
	 */
	void uploadTopicPostShareToWXChatsClick(String topicId){
		if (app == null) {
			app = getApp();
		}

		// The five share buttons occupy "6.3.3" to "6.3.7" and each sends only topicId, so the
		// share target is identified by widget and description alone.
		Widget widget = app.createWidget("6.3.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("topicId", topicId);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityShareToWXChatsClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityShareToWXChatsClick");
		}		
	}
	
	/**
	 * 乐帖详情页点击微信分享朋友圈按钮
	 * @param topicId 乐帖ID
	 */
	void uploadTopicPostShareToWXMomentsClick(String topicId){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("6.3.4");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("topicId", topicId);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityShareToWXMomentsClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityShareToWXMomentsClick");
		}		
	}	
	
	/**
	 * 乐帖详情页点击微博分享按钮
	 * @param topicId 乐帖ID
	 */
	void uploadTopicPostShareToWeiBoClick(String topicId){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("6.3.5");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("topicId", topicId);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityShareToWeiBoClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityShareToWeiBoClick");
		}		
	}
	
	/**
	 * 乐帖详情页点击QQ好友分享按钮
	 * @param topicId 乐帖ID
	 */
	void uploadTopicPostShareToQQContactsClick(String topicId){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("6.3.6");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("topicId", topicId);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityShareToQQContactsClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityShareToQQContactsClick");
		}		
	}
	
	/**
	 * 乐帖详情页点击QQ空间分享按钮
	 * @param topicId 乐帖ID
	 */
	void uploadTopicPostShareToQzoneClick(String topicId){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("6.3.7");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("topicId", topicId);
		event.addProp(Key.Description, "uploadTopicPostDetailActivityShareToQzoneClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicPostDetailActivityShareToQzoneClick");
		}		
	}
	
	/**
	 * 切换城市
	 * @param cityId 城市ID
	 * @param cityName 城市名称
	 */
	void uploadCityChangeClick(String cityId,String cityName){
		if (app == null) {
			app = getApp();
		}

		// Sends both the city id and name, unlike the join report below, which sends neither.
		Widget widget = app.createWidget("2.2.6");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("cityId", cityId);
		event.addProp("cityName", cityName);
		event.addProp(Key.Description, "uploadCityListActivityCityChangeClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadCityListActivityCityChangeClick cityId:"+cityId+"  cityName:"+cityName);
		}		
	}
	
	/**
	 * 定位对话框中切换城市
	 */
	void uploadLocationDialogCityChangeClick(){
		if (app == null) {
			app = getApp();
		}

		// "2.2.1" and "2.2.2" are the automatic and manual city choices in the location dialog,
		// with no properties.
		Widget widget = app.createWidget("2.2.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadLocationDialogCityChangeClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLocationDialogCityChangeClick");
		}		
	}
	
	/**
	 * 定位对话框中手动切换城市
	 */
	void uploadLocationDialogHandChangeCityClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.2.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadLocationDialogHandChangeCityClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLocationDialogHandChangeCityClick");
		}		
	}
	/**
	 * 加入同城
	 * @param joinCityId  城市ID，只写入日志
	 * @param joinCityType  加入方式
	 */
	void uploadSameCityJoinCityClick(String joinCityId,String joinCityType){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.2.3");
		Event event = widget.createEvent(EventType.Click);
		// The join method is sent under joinType.
		event.addProp("joinType", joinCityType);
		event.addProp(Key.Description, "uploadSameCityFragmentJoinCityClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadSameCityFragmentJoinCityClick cityId:"+joinCityId+"  joinType:"+joinCityType);
		}		
	}
	/**
	 * 同城列表页点击发帖按钮
	 */
	void uploadSameCityCreateDocumentClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.2.4");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadSameCityFragmentCreateDocumentClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadSameCityFragmentCreateDocumentClick");
		}		
	}
	
	/**
	 * 同城页点击乐趴
	 */
	void uploadSameCityGotoLeParClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.2.5");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadSameCityFragmentGotoLeParClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadSameCityFragmentGotoLeParClick");
		}		
	}
	
	/**
	 * 发现乐趴页点击按距离排序
	 */
	void uploadFindLePaDistanceSortClick(String category){
		if (app == null) {
			app = getApp();
		}

		// The category argument goes under categoryId.
		Widget widget = app.createWidget("2.6.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("categoryId", category);
		event.addProp(Key.Description, "uploadFindLePaActivityDistanceSortClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadFindLePaActivityDistanceSortClick categoryId:"+category);
		}		
	}

	/**
	 * 发现乐趴页按服务搜索
	 * @param servicesId 服务ID
	 */
	void uploadFindLePaSearchByServicesClick(String servicesId){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.6.3");
		Event event = widget.createEvent(EventType.Click);
		// The key ServicesId starts with a capital letter, unlike the other keys in this class.
		event.addProp("ServicesId", servicesId);
		event.addProp(Key.Description, "uploadFindLePaActivitySearchByServicesClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadFindLePaActivitySearchByServicesClick ServicesId:"+servicesId);
		}		
	}

	/**
	 * 乐趴详情页点击关注
	 * @param leparId 乐趴ID
	 */
	void uploadLeparShopAttentionClick(String leparId){
		if (app == null) {
			app = getApp();
		}

		// The shop detail page uses "2.7.1" to "2.7.7"; "2.7.5" sends an Expose event and the rest
		// send clicks.
		Widget widget = app.createWidget("2.7.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("leparId", leparId);
		event.addProp(Key.Description, "uploadLeparShopDetailActivityAttentionClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLeparShopDetailActivityAttentionClick leparId:"+leparId);
		}		
	}

	/**
	 * 乐趴详情页点击分享
	 * @param appName 分享应用名
	 */
	void uploadLeparShopShareClick(String appName){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.7.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadLeparShopDetailActivityShareClick");
		// The share target goes under appName, the same key used by the official account and
		// personal page share reports.
		event.addProp("appName", appName);
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLeparShopDetailActivityShareClick ");
		}		
	}

	/**
	 * 乐趴详情页点击评价
	 */
	void uploadLeparShopEstimateClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.7.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadLeparShopDetailActivityEstimateClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLeparShopDetailActivityEstimateClick");
		}		
	}

	/**
	 * 乐趴详情页点击动态
	 */
	void uploadLeparShopDynamicClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.7.4");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadLeparShopDetailActivityDynamicClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLeparShopDetailActivityDynamicClick");
		}		
	}

	/**
	 * 乐趴详情页信息展示
	 */
	void uploadLeparShopLeparInfoShow(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.7.5");
		Event event = widget.createEvent(EventType.Expose);
		event.addProp(Key.Description, "uploadLeparShopDetailActivityLeparInfoShow");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLeparShopDetailActivityLeparInfoShow");
		}		
	}

	/**
	 * 乐趴详情页评价TAB
	 */
	void uploadLeparShopEstimateTABClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.7.6");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadLeparShopDetailActivityEstimateTABClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLeparShopDetailActivityEstimateTABClick");
		}		
	}

	/**
	 * 乐趴详情页图片TAB
	 */
	void uploadLeparShopPICTABClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("2.7.7");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadLeparShopDetailActivityPICTABClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadLeparShopDetailActivityPICTABClick");
		}		
	}
	
	/**
	 * 关注关注列表关注上报
	 * @param userId
	 */
	void uploadFollowSubscriptionRecommendInfoClick(String userId){
		if (app == null) {
			app = getApp();
		}

		// The user id goes under userId. "4.2.3" to "4.2.5" belong to the subscription
		// recommendation list, and "4.3.3" to "4.3.6" to the music recommendation list.
		Widget widget = app.createWidget("4.2.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("userId", userId);
		event.addProp(Key.Description, "uploadFollowSubscriptionNumberFragmentRecommendInfoClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadFollowSubscriptionNumberFragmentRecommendInfoClick userId:"+userId);
		}		
	}
	
	/**
	 * 推荐关注列表页 二级页面 点击关注按钮
	 */
	void uploadFollowSubscriptionRecommendAttentionClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.2.4");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadFollowSubscriptionNumberFragmentRecommendAttentionClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadFollowSubscriptionNumberFragmentRecommendAttentionClick attention:");
		}		
	}
	
	/**
	 * 底部点击刷新上报
	 */
	void uploadFollowSubscriptionRecommendRefreshClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.2.5");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadFollowSubscriptionNumberFragmentRecommendRefreshClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadFollowSubscriptionNumberFragmentRecommendRefreshClick");
		}		
	}
	/**
	 * 公众号动态标签页点击事件
	 */
	void uploadOfficialDynamicTABClick(){
		if (app == null) {
			app = getApp();
		}

		// The official account page uses "4.4.1" (follow) through "4.4.5" (chat).
		Widget widget = app.createWidget("4.4.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadOfficialAccountsDetailActivityDynamicTABClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadOfficialAccountsDetailActivityDynamicTABClick");
		}		
	}

	/**
	 * 公众号图集标签页点击事件
	 */
	void uploadOfficialAccountsPicTABClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.4.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadOfficialAccountsDetailActivityPicTABClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadOfficialAccountsDetailActivityPicTABClick");
		}		
	}
	
	/**
	 * 公众号主页分享点击事件
	 * @param type 分享应用名
	 */
	void uploadOfficialAccountsShareClick(String type){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.4.4");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadOfficialAccountsDetailActivityShareClick");
		event.addProp("appName", type);
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadOfficialAccountsDetailActivityShareClick");
		}		
	}
	
	/**
	 * 发私信按钮点击
	 */
	void uploadOfficialAccountsChatClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.4.5");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadOfficialAccountsDetailActivityChatClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadOfficialAccountsDetailActivityChatClick");
		}	
	}	
	
	/**
	 * 推荐关注列表页面 点击头像或者名称
	 * @param userId
	 */
	void uploadFollowMusicRecommendInfoClick(String userId){
		if (app == null) {
			app = getApp();
		}

		// Same shape as the subscription list report, on "4.3.3" with userId.
		Widget widget = app.createWidget("4.3.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("userId", userId);
		event.addProp(Key.Description, "uploadFollowMusicPeopleFragmentRecommendInfoClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadFollowMusicPeopleFragmentRecommendInfoClick userId:"+userId);
		}		
	}
	
	/**
	 * 推荐关注列表页 二级页面 点击关注按钮
	 */
	void uploadFollowMusicRecommendAttentionClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.3.4");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadFollowMusicPeopleFragmentRecommendAttentionClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadFollowMusicPeopleFragmentRecommendAttentionClick");
		}		
	}
	
	/**
	 * 底部点击刷新上报
	 */
	void uploadFollowMusicRecommendRefreshClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.3.5");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadFollowMusicPeopleFragmentRecommendRefreshClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadFollowMusicPeopleFragmentRecommendRefreshClick");
		}		
	}
	
	/**
	 * 推荐关注列表页点击打招呼
	 */
	void uploadFollowMusicRecommendHiClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.3.6");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadFollowMusicPeopleFragmentRecommendHiClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadFollowMusicPeopleFragmentRecommendHiClick");
		}	
	}	

	/**
	 * 点击我的tab上的设置按钮
	 */
	void uploadMeSettingClick(){
		if (app == null) {
			app = getApp();
		}

		// The me tab uses "5.1.1", "5.1.2" and "5.1.5" through "5.1.18"; the personal page uses
		// "5.2.1" through "5.2.9".
		Widget widget = app.createWidget("5.1.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentSettingClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentSettingClick");
		}		
	}

	/**
	 * 点击我的tab乐聊
	 */
	void uploadMeLeChatClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentLeChatClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentLeChatClick");
		}		
	}
	
	/**
	 * 同步微博
	 */
	void uploadPersonalWeiBoSyncClick(){
		if (app == null) {
			app = getApp();
		}

		// The Weibo sync sits on "5.2.9", with the personal page widgets, even though its
		// neighbours in this class are me tab reports.
		Widget widget = app.createWidget("5.2.9");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadPersonalActivityWeiBoSyncClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadPersonalActivityWeiBoSyncClick");
		}		
	}
	
	/**
	 * 点击我的tab雷达图
	 */
	void uploadMeRadarChartClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.5");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentRadarChartClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentRadarChartClick");
		}	
	}

	/**
	 * 点击我的tab砸金蛋
	 */
	void uploadMeChanceEggClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.6");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentChanceEggClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentChanceEggClick");
		}	
	}

	/**
	 * 点击我的tab动态TAB
	 */
	void uploadMeDynamicTABClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.7");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentDynamicTABClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentDynamicTABClick");
		}	
	}

	/**
	 * 点击我的tab乐图TAB
	 */
	void uploadMePicTABClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.8");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentPicTABClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentPicTABClick");
		}	
	}
	
	/**
	 * 点击我的tab关注TAB
	 */
	void uploadMeAttentionTABClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.9");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentAttentionTABClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentAttentionTABClick");
		}	
	}

	/**
	 * 点击我的tab粉丝TAB
	 */
	void uploadMeFansTABClick(){
		if (app == null) {
			app = getApp();
		}

		// Widget ids are plain strings, so "5.1.10" is its own id and not a variant of "5.1.1".
		Widget widget = app.createWidget("5.1.10");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentFansTABClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentFansTABClick");
		}	
	}

	/**
	 * 点击乐米
	 */
	void uploadMeLemiClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.11");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentLemiClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentLemiClick");
		}	
	}	

	/**
	 * 签到
	 */
	void uploadMeSignedClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.12");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentSignedClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentSignedClick");
		}	
	}		

	/**
	 * 收藏
	 */
	void uploadMeEnshrineClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.13");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentEnshrineClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentEnshrineClick");
		}	
	}

	/**
	 * 优惠券
	 */
	void uploadMeCouponsClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.14");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentCouponsClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentCouponsClick");
		}	
	}

	/**
	 * 同城
	 */
	void uploadMeSameCityClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.15");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentSameCityClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentSameCityClick");
		}	
	}		

	/**
	 * 乐趴地图
	 */
	void uploadMeLeParMapClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.16");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentLeParMapClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentLeParMapClick");
		}	
	}	

	/**
	 * 活动中心
	 */
	void uploadMeActivCenterClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.17");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentActivCenterClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentActivCenterClick");
		}	
	}		

	/**
	 * 投诉建议
	 */
	void uploadMeComplaintFeedbackClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.1.18");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadMeFragmentComplaintFeedbackClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMeFragmentComplaintFeedbackClick");
		}	
	}	
	

	/**
	 * 我的主页动态TAB
	 */
	void uploadPersonalDynamicTABClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.2.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadPersonalActivityDynamicTABClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadPersonalActivityDynamicTABClick");
		}	
	}

	/**
	 * 我的主页乐图TAB
	 */
	void uploadPersonalPicTABClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.2.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadPersonalActivityPicTABClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadPersonalActivityPicTABClick");
		}	
	}
	
	/**
	 * 我的主页关注TAB
	 */
	void uploadPersonalAttentionTABClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.2.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadPersonalActivityAttentionTABClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadPersonalActivityAttentionTABClick");
		}	
	}

	/**
	 * 我的主页粉丝TAB
	 */
	void uploadPersonalFansTABClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.2.4");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadPersonalActivityFansTABClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadPersonalActivityFansTABClick");
		}	
	}

	/**
	 * 我的主页乐呼
	 */
	void uploadPersonalHiClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.2.5");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadPersonalActivityHiClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadPersonalActivityHiClick");
		}	
	}
	
	/**
	 * 我的主页发动态点击事件
	 */
	void uploadPersonalDynamicCrateClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.2.6");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadPersonalActivityDynamicCrateClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadPersonalActivityDynamicCrateClick");
		}	
	}	
	
	/**
	 * 分享我的主页
	 */
	void uploadPersonalShareClick(String appName){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("5.2.7");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadPersonalActivityShareClick");
		event.addProp("appName", appName);
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadPersonalActivityShareClick");
		}	
	}
	/**
	 * 我的主页进入打印
	 */
	void uploadPersonalShow(){
		if (app == null) {
			app = getApp();
		}

		// An Expose event recording that the personal page is shown.
		Widget widget = app.createWidget("5.2.8");
		Event event = widget.createEvent(EventType.Expose);
		event.addProp(Key.Description, "uploadPersonalActivityShow");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadPersonalActivityShow");
		}	
	}	

	/**
	 * 咨询助手按钮
	 */
	void uploadChatReferrerClick(){
		if (app == null) {
			app = getApp();
		}

		// The chat page buttons use "4.5.1" to "4.5.3", with no properties.
		Widget widget = app.createWidget("4.5.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadChatActivityReferrerClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadChatActivityReferrerClick");
		}	
	}	

	/**
	 * 公告
	 */
	void uploadChatNoticeClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.5.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadChatActivityNoticeClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadChatActivityNoticeClick");
		}	
	}		

	/**
	 * 发起新聊天
	 */
	void uploadChatNewChatClick(){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("4.5.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadChatActivityNewChatClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadChatActivityNewChatClick");
		}	
	}	
	
	/**
	 * 新建话题添加标签按钮
	 */
	void uploadTopicCreateAddTAGClick(){
		if (app == null) {
			app = getApp();
		}

		// The compose pages use "7.1.1" to "7.1.5": adding a tag, choosing a frequent tag, and the
		// three Send reports for a topic, a reply and a status.
		Widget widget = app.createWidget("7.1.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "uploadTopicCreateActivityAddTAGClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicCreateActivityAddTAGClick");
		}	
	}	

	/**
	 * 新建帖子点击常用标签的item
	 * @param cateId 标签ID
	 * @param name 标签名称
	 */
	void uploadTopicCreateFrequentTAGClick(String cateId,String name){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("7.1.2");
		Event event = widget.createEvent(EventType.Click);
		// cateId is sent under tagId and name under tagName.
		event.addProp("tagId", cateId);
		event.addProp("tagName", name);
		event.addProp(Key.Description, "uploadTopicCreateActivityFrequentTAGClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicCreateActivityFrequentTAGClick tagId:"+cateId+"  tagName:"+name);
		}		
	}

	/**
	 * 新建话题发送点击事件
	 */
	void uploadTopicCreateSendClick(String result){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("7.1.3");
		// Send events for topic, reply and status each pass the caller's result string unchanged
		// under result.
		Event event = widget.createEvent(EventType.Send);
		event.addProp("result", result);
		event.addProp(Key.Description, "uploadTopicCreateActivitySendClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadTopicCreateActivitySendClick result:"+result);
		}		
	}	
	
	/**
	 * 回复帖子发送
	 * @param result
	 */
	void uploadSendActivitySendClick(String result){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("7.1.4");
		Event event = widget.createEvent(EventType.Send);
		event.addProp("result", result);
		event.addProp(Key.Description, "uploadSendActivitySendClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadSendActivitySendClick result:"+result);
		}		
	}	
	
	/**
	 * 发布动态页面点击事件
	 * @param result
	 */
	void uploadStatusCreateSendClick(String result){
		if (app == null) {
			app = getApp();
		}

		Widget widget = app.createWidget("7.1.5");
		Event event = widget.createEvent(EventType.Send);
		event.addProp("result", result);
		event.addProp(Key.Description, "uploadStatusCreateActivitySendClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadStatusCreateActivitySendClick result:"+result);
		}		
	}	

	/**
	 * 点击取消关注和关注上报
	 * @param action
	 */
	void uploadMyFanAttentionClick(String action){
		if (app == null) {
			app = getApp();
		}

		// One widget, "5.3.1", serves both follow and unfollow; the caller's action string tells
		// them apart.
		Widget widget = app.createWidget("5.3.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp("action", action);
		event.addProp(Key.Description, "uploadMyFanFragmentAttentionClick");
		agnes.report(event);

		if (LOG_ENABLED) {
			LemeLog.printD(LOG_TAG, "uploadMyFanFragmentAttentionClick action:"+action);
		}		
	}	
	
}
