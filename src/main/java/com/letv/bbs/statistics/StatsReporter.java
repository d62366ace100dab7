/*
 * Singleton that sends same-city click events. Each method creates a Click event from the shared
 * App, adds its properties and a Description naming the action, and reports it through Agnes.
 */
package com.letv.bbs.statistics;

import android.content.Context;

import com.letv.bbs.report.BigDataReportUtil;
import com.letv.tracker2.agnes.Agnes;
import com.letv.tracker2.agnes.App;
import com.letv.tracker2.agnes.Event;
import com.letv.tracker2.enums.EventType;
import com.letv.tracker2.enums.Key;

/**
 * The same-city tab's reports: joining or leaving the city's group, the post button and the shop
 * finder. Each is a click event of the app that BigDataReportUtil reports under, sent through Agnes
 * to the analytics report server.
 */
public class StatsReporter {

	private static StatsReporter instance;

	/**
	 * Taken once at construction from BigDataReportUtil, so all events share that app's identity.
	 */
	private final App app;

	private StatsReporter(Context context) {
		app = BigDataReportUtil.getInstance(context).getApp();
	}

	public static synchronized StatsReporter getInstance(Context context) {
		if (instance == null) {
			// Keeps the application context so the singleton holds no activity; the context passed
			// in later calls is not used.
			instance = new StatsReporter(context.getApplicationContext());
		}
		return instance;
	}

	/**
	 * action is "join" or "exit"; the group name is sent as given (empty when null).
	 */
	public void reportGroupAction(String groupName, String action) {
		Event event = app.createEvent(EventType.Click);
		event.addProp("groupName", groupName);
		event.addProp("action", action);
		// The Description is what tells these three events apart, since all of them are Click
		// events of the same app.
		event.addProp(Key.Description, "SameCityGroupAction");
		Agnes.getInstance().report(event);
	}

	public void reportPostClick() {
		Event event = app.createEvent(EventType.Click);
		event.addProp(Key.Description, "SameCityPostClick");
		Agnes.getInstance().report(event);
	}

	public void reportFindLePa() {
		Event event = app.createEvent(EventType.Click);
		event.addProp(Key.Description, "SameCityFindLePaClick");
		Agnes.getInstance().report(event);
	}
}
