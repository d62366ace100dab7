/*
 * Reports app lifecycle, page, crash, push and UI interaction events to the Agnes tracker library.
 * A single lazily created instance holds the Agnes handle and one App object. init() fills both,
 * and every upload method dereferences mApp, so init() must run before any of them. Each upload
 * method creates a fresh Event, either on the App itself or on a Widget made from a dotted code
 * string. It attaches properties and a fixed Key.Description label, then passes the event to
 * mAgnes.report. Named properties use a library Key constant when Key.isExsited knows the name,
 * and the plain string key otherwise.
 */
package com.letv.bbs.utils;

import android.content.Context;

import com.letv.tracker2.msg.bean.Version;
import com.letv.tracker2.agnes.Agnes;
import com.letv.tracker2.agnes.App;
import com.letv.tracker2.agnes.Event;
import com.letv.tracker2.agnes.Widget;
import com.letv.tracker2.enums.AppType;
import com.letv.tracker2.enums.EventType;
import com.letv.tracker2.enums.Key;
import com.letv.tracker2.enums.TriggerSourceType;

/**
 * Holds the tracker state shared by all upload calls. Callers reach it only through getInstance,
 * since the constructor is private.
 */
public class DataReportUtil {

	/**
	 * Null until the first getInstance call, then kept for the life of the process, because
	 * nothing resets it.
	 */
	private static DataReportUtil mInstance = null;
	/**
	 * Comes from whichever caller created the instance first. init() hands it to Agnes and also
	 * uses it to read the package version.
	 */
	private Context mContext = null;
	private static final String TAG = DataReportUtil.class.getSimpleName();
	/**
	 * This is a compile-time true, so every logging branch below runs and init() always turns on
	 * the library's own logging.
	 */
	private static final boolean DEBUG = true;
	/**
	 * Stays null until init() runs. Every upload method calls report on it.
	 */
	private Agnes mAgnes = null;
	/**
	 * Stays null until init() runs. Every upload method creates its events or widgets from it, so
	 * calling one before init() throws a NullPointerException.
	 */
	private App mApp = null;
	/**
	 * Lets uploadAppReady report the ready state at most once per instance. No method sets it back
	 * to false.
	 */
	private boolean isUploadAppReady = false;

	/**
	 * Builds the instance lazily on the first call. Later calls return the same object and ignore
	 * their context argument, so the first caller's Context is the one kept.
	 */
	public static DataReportUtil getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new DataReportUtil(context);
		}
		return mInstance;
	}

	private DataReportUtil(Context context) {
		this.mContext = context;
	}

	/**
	 * Prepares the tracker in this order: take the Agnes singleton, give it the context, resolve
	 * the App, then stamp the App's version. Calling it again repeats these steps and replaces
	 * mApp with whatever getApp returns.
	 */
	public void init() {
		// hardware type passed to the tracker
		byte hwtype = 0;
		mAgnes = Agnes.getInstance();
		mAgnes.setContext(mContext);
		// Prefers the library's AppType constant when one with this name is defined, and otherwise
		// asks for the App by plain name. The same enum-or-string choice is repeated for Key
		// throughout the upload methods.
		if (AppType.isExsited("Lemi")) {
			mApp = mAgnes.getApp(AppType.valueOf("Lemi"));
		} else {
			mApp = mAgnes.getApp("Lemi");
		}
		// The Version object is read from the App and changed in place, so reports made after this
		// carry the package version from CommonUtil.
		Version version = mApp.getVersion();
		version.setVersion(CommonUtil.getPackageVersion(mContext));
		if (DEBUG) {
			// Library logging is switched on here only under DEBUG. The version lookup on the next
			// line exists only to be logged.
			mAgnes.getConfig().enableLog();
			String agensVersion = mAgnes.getVersion();
			LemeLog.printI(TAG, "agensVersion=" + agensVersion);
		}

	}

	/**
	 * Marks the App as running and reports it. Unlike uploadAppReady, there is no guard, so each
	 * call sends another report.
	 */
	public void uploadAppStart() {
		mApp.run();
		mAgnes.report(mApp);
		if (DEBUG) {
			LemeLog.printD(TAG, "upload app run!");
		}
	}

	public void uploadAppReady() {
		if (DEBUG) {
			LemeLog.printD(TAG, "upload app ready isUploadAppReady="
					+ isUploadAppReady);
		}
		// The flag is set only after ready() and report() return. If either throws, the flag stays
		// false and the next call tries again.
		if (!isUploadAppReady) {
			mApp.ready();
			mAgnes.report(mApp);
			isUploadAppReady = true;
		}
	}

	/**
	 * Marks the App as exited and reports it. Nothing here resets isUploadAppReady, so a later
	 * uploadAppReady on the same instance sends nothing.
	 */
	public void uploadAppExit() {
		mApp.exit();
		mAgnes.report(mApp);
		if (DEBUG) {
			LemeLog.printD(TAG, "upload app exit!");
		}
	}

	/**
	 * Page start is an app-level event with no widget. The page is identified only by the pageId
	 * property. It pairs with uploadPageEnd, which sends the same property on an acEnd event.
	 */
	public void uploadPageStart(String pageId) {
		Event event = mApp.createEvent(EventType.acStart);
		// Uses the Key enum constant when the library defines one for this name, and falls back to
		// the string overload otherwise. The property name is the same either way.
		if (Key.isExsited("pageId")) {
			event.addProp(Key.valueOf("pageId"), pageId);
		} else {
			event.addProp("pageId", pageId);
		}
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printI(TAG, "uploadPageStart pageId=" + pageId);
		}
	}

	public void uploadPageEnd(String pageId) {
		Event event = mApp.createEvent(EventType.acEnd);
		if (Key.isExsited("pageId")) {
			event.addProp(Key.valueOf("pageId"), pageId);
		} else {
			event.addProp("pageId", pageId);
		}
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printI(TAG, "uploadPageEnd pageId=" + pageId);
		}
	}

	/**
	 * The caller's type string goes in Key.Type, and the description is always the fixed "Crash".
	 * No stack trace or message is attached here.
	 */
	public void uploadCrash(String type) {
		Event event = mApp.createEvent(EventType.Exception);
		event.addProp(Key.Type, type);
		event.addProp(Key.Description, "Crash");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printI(TAG, "uploadCrash type=" + type);
		}
	}

	/**
	 * Sends an app-level Push event carrying four caller-supplied properties. Each one uses the
	 * same enum-or-string key choice.
	 */
	public void uploadPush(String messageId, String contentTitle,
			String contentText, String result) {
		Event event = mApp.createEvent(EventType.Push);
		if (Key.isExsited("messageId")) {
			event.addProp(Key.valueOf("messageId"), messageId);
		} else {
			event.addProp("messageId", messageId);
		}
		if (Key.isExsited("contentTitle")) {
			event.addProp(Key.valueOf("contentTitle"), contentTitle);
		} else {
			event.addProp("contentTitle", contentTitle);
		}
		if (Key.isExsited("contentText")) {
			event.addProp(Key.valueOf("contentText"), contentText);
		} else {
			event.addProp("contentText", contentText);
		}
		if (Key.isExsited("result")) {
			event.addProp(Key.valueOf("result"), result);
		} else {
			event.addProp("result", result);
		}
		// Among these methods, only uploadPush sets a trigger source, and it always sets APP.
		event.setTriggerSource(TriggerSourceType.APP);
		event.addProp(Key.Description, "Push");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printI(TAG, "uploadPush messageId=" + messageId
					+ ", contentTitle=" + contentTitle + ", contentText="
					+ contentText + ", result=" + result);
		}
	}

	/**
	 * Push clicks are sent as Click events on widget "W", unlike uploadPush, which uses an
	 * app-level event. No result property is sent here.
	 */
	public void uploadPushClick(String messageId, String contentTitle,
			String contentText) {
		Widget widget = mApp.createWidget("W");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("messageId")) {
			event.addProp(Key.valueOf("messageId"), messageId);
		} else {
			event.addProp("messageId", messageId);
		}
		if (Key.isExsited("contentTitle")) {
			event.addProp(Key.valueOf("contentTitle"), contentTitle);
		} else {
			event.addProp("contentTitle", contentTitle);
		}
		if (Key.isExsited("contentText")) {
			event.addProp(Key.valueOf("contentText"), contentText);
		} else {
			event.addProp("contentText", contentText);
		}
		event.addProp(Key.Description, "PushClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printI(TAG, "uploadPushClick messageId=" + messageId
					+ ", contentTitle=" + contentTitle + ", contentText="
					+ contentText);
		}
	}

	/**
	 * Home page exposure is tied to widget "1". Other top-level screens use codes under it, such
	 * as "1.3" and "1.5".
	 */
	public void uploadHomePageExpose() {
		Widget widget = mApp.createWidget("1");
		Event event = widget.createEvent(EventType.Expose);
		event.addProp(Key.Description, "HomePageExpose");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHomePageExpose");
		}
	}

	/**
	 * Maps the guide page index to a widget code. An index of 0, 1 or 2 becomes "0.1", "0.2" or
	 * "0.3", and any other value, negatives included, falls to "0.0". For example, pageIndex 2
	 * reports widget "0.3".
	 */
	public void uploadGuidePageSkipClick(int pageIndex) {
		Widget widget;
		switch (pageIndex) {
		case 0:
			widget = mApp.createWidget("0.1");
			break;
		case 1:
			widget = mApp.createWidget("0.2");
			break;
		case 2:
			widget = mApp.createWidget("0.3");
			break;
		default:
			widget = mApp.createWidget("0.0");
			break;
		}
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "SkipClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadGuidePageSkipClick pageIndex="
					+ pageIndex);
		}
	}

	/**
	 * Login page exposure uses the single-letter widget "R" rather than a dotted code.
	 */
	public void uploadLoginPageExpose() {
		Widget widget = mApp.createWidget("R");
		Event event = widget.createEvent(EventType.Expose);
		event.addProp(Key.Description, "LoginPageExpose");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadLoginPageExpose");
		}
	}

	/**
	 * Maps the tab index to a widget code. Indexes 0 to 4 become "1.0.1" to "1.0.5", and anything
	 * else becomes "1.0.0". For example, tabIndex 3 reports widget "1.0.4".
	 */
	public void uploadBottomTabClick(int tabIndex) {
		Widget widget;
		switch (tabIndex) {
		case 0:
			widget = mApp.createWidget("1.0.1");
			break;
		case 1:
			widget = mApp.createWidget("1.0.2");
			break;
		case 2:
			widget = mApp.createWidget("1.0.3");
			break;
		case 3:
			widget = mApp.createWidget("1.0.4");
			break;
		case 4:
			widget = mApp.createWidget("1.0.5");
			break;
		default:
			widget = mApp.createWidget("1.0.0");
			break;
		}
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "BottomTabClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadBottomTabClick tabIndex=" + tabIndex);
		}
	}

	public void uploadHomePageGroupEntranceClick() {
		Widget widget = mApp.createWidget("1.1.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "HomePageGroupEntranceClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHomePageGroupEntranceClick");
		}
	}

	/**
	 * Sends the clicked picture's id and title as two properties on the Click event for widget
	 * "1.1.2".
	 */
	public void uploadHomePageFocusPictureClick(String pictureId, String title) {
		Widget widget = mApp.createWidget("1.1.2");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("pictureId")) {
			event.addProp(Key.valueOf("pictureId"), pictureId);
		} else {
			event.addProp("pictureId", pictureId);
		}
		if (Key.isExsited("title")) {
			event.addProp(Key.valueOf("title"), title);
		} else {
			event.addProp("title", title);
		}
		event.addProp(Key.Description, "HomePageFocusPictureClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHomePageFocusPictureClick pictureId="
					+ pictureId + ", title=" + title);
		}
	}

	public void uploadHomePageGroupMenuClick(String categoryId) {
		Widget widget = mApp.createWidget("1.1.1.1");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("categoryId")) {
			event.addProp(Key.valueOf("categoryId"), categoryId);
		} else {
			event.addProp("categoryId", categoryId);
		}
		event.addProp(Key.Description, "HomePageGroupMenuClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHomePageGroupMenuClick categoryId="
					+ categoryId);
		}
	}

	/**
	 * Search exposure and uploadHomePageSearchResult share widget "1.1.3". The two differ only in
	 * event type and properties.
	 */
	public void uploadHomePageSearchExpose() {
		Widget widget = mApp.createWidget("1.1.3");
		Event event = widget.createEvent(EventType.Expose);
		event.addProp(Key.Description, "SearchExpose");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHomePageSearchExpose");
		}
	}

	/**
	 * Uses the SearchResult event type rather than Click. It carries both the query and the
	 * caller's result string.
	 */
	public void uploadHomePageSearchResult(String searchTerm, String result) {
		Widget widget = mApp.createWidget("1.1.3");
		Event event = widget.createEvent(EventType.SearchResult);
		if (Key.isExsited("searchTerm")) {
			event.addProp(Key.valueOf("searchTerm"), searchTerm);
		} else {
			event.addProp("searchTerm", searchTerm);
		}
		if (Key.isExsited("result")) {
			event.addProp(Key.valueOf("result"), result);
		} else {
			event.addProp("result", result);
		}
		event.addProp(Key.Description, "SearchResult");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHomePageSearchResult searchTerm="
					+ searchTerm + ", result=" + result);
		}
	}

	public void uploadHomePageSearchResultClick(String topicId,
			String topicTitle, String searchTerm) {
		Widget widget = mApp.createWidget("1.1.3.1");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("topicId")) {
			event.addProp(Key.valueOf("topicId"), topicId);
		} else {
			event.addProp("topicId", topicId);
		}
		if (Key.isExsited("topicTitle")) {
			event.addProp(Key.valueOf("topicTitle"), topicTitle);
		} else {
			event.addProp("topicTitle", topicTitle);
		}
		if (Key.isExsited("searchTerm")) {
			event.addProp(Key.valueOf("searchTerm"), searchTerm);
		} else {
			event.addProp("searchTerm", searchTerm);
		}
		event.addProp(Key.Description, "SearchResultClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHomePageSearchResultClick topicId="
					+ topicId + ", topicTitle=" + topicTitle + ", searchTerm="
					+ searchTerm);
		}
	}

	public void uploadHomePageSearchBackClick(String searchTerm) {
		Widget widget = mApp.createWidget("1.1.3.2");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("searchTerm")) {
			event.addProp(Key.valueOf("searchTerm"), searchTerm);
		} else {
			event.addProp("searchTerm", searchTerm);
		}
		event.addProp(Key.Description, "SearchBackClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHomePageSearchBackClick searchTerm="
					+ searchTerm);
		}
	}

	public void uploadHomePageSearchRecommendClick(String searchTerm) {
		Widget widget = mApp.createWidget("1.1.3.3");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("searchTerm")) {
			event.addProp(Key.valueOf("searchTerm"), searchTerm);
		} else {
			event.addProp("searchTerm", searchTerm);
		}
		event.addProp(Key.Description, "SearchRecommendClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG,
					"uploadHomePageSearchRecommendClick searchTerm="
							+ searchTerm);
		}
	}

	/**
	 * This search click sits on "1.1.5", a sibling of the search widget "1.1.3" rather than a
	 * child of it.
	 */
	public void uploadHomePageSearchClick(String searchTerm) {
		Widget widget = mApp.createWidget("1.1.5");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("searchTerm")) {
			event.addProp(Key.valueOf("searchTerm"), searchTerm);
		} else {
			event.addProp("searchTerm", searchTerm);
		}
		event.addProp(Key.Description, "SearchClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHomePageSearchClick searchTerm="
					+ searchTerm);
		}
	}

	/**
	 * The notification entry is widget "1.1.4". No properties beyond the description are sent.
	 */
	public void uploadHomePageNotificationClick() {
		Widget widget = mApp.createWidget("1.1.4");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "NotificationClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHomePageNotificationClick");
		}
	}

	/**
	 * The home, group and group-category operate clicks use single-letter widgets "C", "E" and
	 * "D". Each sends the id under the property name "oprateId", spelled as it stands.
	 */
	public void uploadHomePageOperateClick(String oprateId) {
		Widget widget = mApp.createWidget("C");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("oprateId")) {
			event.addProp(Key.valueOf("oprateId"), oprateId);
		} else {
			event.addProp("oprateId", oprateId);
		}
		event.addProp(Key.Description, "HomePageOperateClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHomePageOperateClick oprateId="
					+ oprateId);
		}
	}

	/**
	 * Refresh is sent on widget "1.1" with Key.Type fixed to "slide", whatever gesture started it.
	 */
	public void uploadHomePageRefresh() {
		Widget widget = mApp.createWidget("1.1");
		Event event = widget.createEvent(EventType.Refresh);
		event.addProp(Key.Type, "slide");
		event.addProp(Key.Description, "HomePageRefresh");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHomePageRefresh");
		}
	}

	public void uploadGroupPageOperateClick(String oprateId) {
		Widget widget = mApp.createWidget("E");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("oprateId")) {
			event.addProp(Key.valueOf("oprateId"), oprateId);
		} else {
			event.addProp("oprateId", oprateId);
		}
		event.addProp(Key.Description, "GroupPageOperateClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadGroupPageOperateClick oprateId="
					+ oprateId);
		}
	}

	/**
	 * The group category click is "1.2.C". Its exposure "1.2.C.D" and the codes deeper under it
	 * extend this prefix.
	 */
	public void uploadGroupCatePageClick(String categoryId) {
		Widget widget = mApp.createWidget("1.2.C");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("categoryId")) {
			event.addProp(Key.valueOf("categoryId"), categoryId);
		} else {
			event.addProp("categoryId", categoryId);
		}
		event.addProp(Key.Description, "GroupCatePageClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadGroupCatePageClick categoryId="
					+ categoryId);
		}
	}

	/**
	 * Exposure of a category page sends the categoryId so the event can be matched with the click
	 * that opened it.
	 */
	public void uploadGroupCatePageExpose(String categoryId) {
		Widget widget = mApp.createWidget("1.2.C.D");
		Event event = widget.createEvent(EventType.Expose);
		if (Key.isExsited("categoryId")) {
			event.addProp(Key.valueOf("categoryId"), categoryId);
		} else {
			event.addProp("categoryId", categoryId);
		}
		event.addProp(Key.Description, "GroupCatePageExpose");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadGroupCatePageExpose categoryId="
					+ categoryId);
		}
	}

	/**
	 * Carries the same pictureId and title pair as the home page focus picture click, but on
	 * widget "1.2.C.D.0".
	 */
	public void uploadGroupCatePageFocusPictureClick(String pictureId,
			String title) {
		Widget widget = mApp.createWidget("1.2.C.D.0");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("pictureId")) {
			event.addProp(Key.valueOf("pictureId"), pictureId);
		} else {
			event.addProp("pictureId", pictureId);
		}
		if (Key.isExsited("title")) {
			event.addProp(Key.valueOf("title"), title);
		} else {
			event.addProp("title", title);
		}
		event.addProp(Key.Description, "GroupCatePageFocusPictureClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG,
					"uploadGroupCatePageFocusPictureClick pictureId="
							+ pictureId + ", title=" + title);
		}
	}

	public void uploadGroupCatePageOperateClick(String oprateId) {
		Widget widget = mApp.createWidget("D");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("oprateId")) {
			event.addProp(Key.valueOf("oprateId"), oprateId);
		} else {
			event.addProp("oprateId", oprateId);
		}
		event.addProp(Key.Description, "GroupCatePageOperateClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadGroupCatePageOperateClick oprateId="
					+ oprateId);
		}
	}

	/**
	 * The write click is "1.2.C.D.D.1". uploadGroupSendTopic uses the child code "1.2.C.D.D.1.1"
	 * with the Send event type. Both carry the categoryId and the caller's result string.
	 */
	public void uploadGroupWriteTopicClick(String categoryId, String result) {
		Widget widget = mApp.createWidget("1.2.C.D.D.1");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("categoryId")) {
			event.addProp(Key.valueOf("categoryId"), categoryId);
		} else {
			event.addProp("categoryId", categoryId);
		}
		if (Key.isExsited("result")) {
			event.addProp(Key.valueOf("result"), result);
		} else {
			event.addProp("result", result);
		}
		event.addProp(Key.Description, "GroupWriteTopicClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadGroupWriteTopicClick categoryId="
					+ categoryId + ", result=" + result);
		}
	}

	public void uploadGroupSendTopic(String categoryId, String result) {
		Widget widget = mApp.createWidget("1.2.C.D.D.1.1");
		Event event = widget.createEvent(EventType.Send);
		if (Key.isExsited("categoryId")) {
			event.addProp(Key.valueOf("categoryId"), categoryId);
		} else {
			event.addProp("categoryId", categoryId);
		}
		if (Key.isExsited("result")) {
			event.addProp(Key.valueOf("result"), result);
		} else {
			event.addProp("result", result);
		}
		event.addProp(Key.Description, "GroupSendTopic");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadGroupSendTopic categoryId=" + categoryId
					+ ", result=" + result);
		}
	}

	/**
	 * Maps the topic type to a widget code. Type 0 becomes "1.2.C.D.D.1.2", type 1 becomes
	 * "1.2.C.D.D.1.3", and any other value becomes "0.0.0.0.0.0.0". The type itself is not sent as
	 * a property.
	 */
	public void uploadGroupSubCateTopicTypeClick(int type) {
		Widget widget;
		switch (type) {
		case 0:
			widget = mApp.createWidget("1.2.C.D.D.1.2");
			break;
		case 1:
			widget = mApp.createWidget("1.2.C.D.D.1.3");
			break;
		default:
			widget = mApp.createWidget("0.0.0.0.0.0.0");
			break;
		}
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "GroupSubCateTopicTypeClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadGroupSubCateTopicTypeClick type=" + type);
		}
	}

	/**
	 * The LePai, chat and my-page screens are exposures on "1.3", "1.4" and "1.5". The settings
	 * page "1.5.3" and its actions extend "1.5".
	 */
	public void uploadLePaiPageShow() {
		Widget widget = mApp.createWidget("1.3");
		Event event = widget.createEvent(EventType.Expose);
		event.addProp(Key.Description, "LePaiPageShow");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadLePaiPageShow");
		}
	}

	public void uploadLePaiSendPictureClick() {
		Widget widget = mApp.createWidget("1.3.1");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "LePaiSendPictureClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadLePaiSendPictureClick");
		}
	}

	public void uploadChatPageShow() {
		Widget widget = mApp.createWidget("1.4");
		Event event = widget.createEvent(EventType.Expose);
		event.addProp(Key.Description, "ChatPageShow");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadChatPageShow");
		}
	}

	public void uploadMyPageShow() {
		Widget widget = mApp.createWidget("1.5");
		Event event = widget.createEvent(EventType.Expose);
		event.addProp(Key.Description, "MyPageShow");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadMyPageShow");
		}
	}

	public void uploadSettingPageShow() {
		Widget widget = mApp.createWidget("1.5.3");
		Event event = widget.createEvent(EventType.Expose);
		event.addProp(Key.Description, "SettingPageShow");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadSettingPageShow");
		}
	}

	public void uploadClearCacheClick() {
		Widget widget = mApp.createWidget("1.5.3.1");
		Event event = widget.createEvent(EventType.ClearMemory);
		event.addProp(Key.Description, "ClearCacheClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadClearCacheClick");
		}
	}

	public void uploadHelpAndFeedbackClick() {
		Widget widget = mApp.createWidget("1.5.3.2");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "HelpAndFeedbackClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadHelpAndFeedbackClick");
		}
	}

	public void uploadLogoutClick() {
		Widget widget = mApp.createWidget("1.5.3.3");
		Event event = widget.createEvent(EventType.Click);
		event.addProp(Key.Description, "LogoutClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadLogoutClick");
		}
	}

	public void uploadPushSwitch(boolean status) {
		Widget widget = mApp.createWidget("1.5.3.4");
		Event event;
		if (status) {
			event = widget.createEvent(EventType.Open);
		} else {
			event = widget.createEvent(EventType.Close);
		}
		event.addProp(Key.Description, "PushSwitch");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadPushSwitch status=" + status);
		}
	}

	/**
	 * The upgrade prompt and its OK and cancel buttons use "Upgreade.1", "Upgreade.1.1" and
	 * "Upgreade.1.2", spelled as they stand. Each sends the offered version as newVersion.
	 */
	public void uploadRecommenfUpgreadeShow(String newVersion) {
		Widget widget = mApp.createWidget("Upgreade.1");
		Event event = widget.createEvent(EventType.Expose);
		if (Key.isExsited("newVersion")) {
			event.addProp(Key.valueOf("newVersion"), newVersion);
		} else {
			event.addProp("newVersion", newVersion);
		}
		event.addProp(Key.Description, "RecommenfUpgreadeShow");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadRecommenfUpgreadeShow newVersion="
					+ newVersion);
		}
	}

	public void uploadRecommenfUpgreadeOkClick(String newVersion) {
		Widget widget = mApp.createWidget("Upgreade.1.1");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("newVersion")) {
			event.addProp(Key.valueOf("newVersion"), newVersion);
		} else {
			event.addProp("newVersion", newVersion);
		}
		event.addProp(Key.Description, "RecommenfUpgreadeOkClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadRecommenfUpgreadeOkClick newVersion="
					+ newVersion);
		}
	}

	public void uploadRecommenfUpgreadeCancelClick(String newVersion) {
		Widget widget = mApp.createWidget("Upgreade.1.2");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("newVersion")) {
			event.addProp(Key.valueOf("newVersion"), newVersion);
		} else {
			event.addProp("newVersion", newVersion);
		}
		event.addProp(Key.Description, "RecommenfUpgreadeCancelClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG,
					"uploadRecommenfUpgreadeCancelClick newVersion="
							+ newVersion);
		}
	}

	public void uploadVersionCheckClick(String oldVersion) {
		Widget widget = mApp.createWidget("1.5.3.5");
		Event event = widget.createEvent(EventType.Click);
		if (Key.isExsited("oldVersion")) {
			event.addProp(Key.valueOf("oldVersion"), oldVersion);
		} else {
			event.addProp("oldVersion", oldVersion);
		}
		event.addProp(Key.Description, "VersionCheckClick");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadVersionCheckClick oldVersion="
					+ oldVersion);
		}
	}

	/**
	 * The upgrade outcome is an app-level event with no widget. It sends newVersion, oldVersion
	 * and the caller's result string together.
	 */
	public void uploadUpgrade(String newVersion, String oldVersion,
			String result) {
		Event event = mApp.createEvent(EventType.Upgrade);
		if (Key.isExsited("newVersion")) {
			event.addProp(Key.valueOf("newVersion"), newVersion);
		} else {
			event.addProp("newVersion", newVersion);
		}
		if (Key.isExsited("oldVersion")) {
			event.addProp(Key.valueOf("oldVersion"), oldVersion);
		} else {
			event.addProp("oldVersion", oldVersion);
		}
		if (Key.isExsited("result")) {
			event.addProp(Key.valueOf("result"), result);
		} else {
			event.addProp("result", result);
		}
		event.addProp(Key.Description, "Upgrade");
		mAgnes.report(event);
		if (DEBUG) {
			LemeLog.printD(TAG, "uploadUpgrade newVersion=" + newVersion
					+ ", oldVersion=" + oldVersion + ", result=" + result);
		}
	}

}
