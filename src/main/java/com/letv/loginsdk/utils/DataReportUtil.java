/*
 * Sends a single click event carrying one key/value property to the tracker, under a fixed app
 * name, and logs the pair first. getInstance hands out a lazily created shared instance, though
 * the public constructor also allows separate ones.
 */
package com.letv.loginsdk.utils;

import com.letv.tracker2.agnes.Agnes;
import com.letv.tracker2.agnes.App;
import com.letv.tracker2.agnes.Event;
import com.letv.tracker2.enums.EventType;

public class DataReportUtil {
	private static volatile DataReportUtil instance = null;
	public DataReportUtil(){
	}
	public static DataReportUtil getInstance() {
		if (instance == null) {
			synchronized (DataReportUtil.class) {
				if (instance == null) {
					instance = new DataReportUtil();
				}
			}
		}
		return instance;
	}
	
	public void reportEvent(String key, String value){
		LogInfo.log("statistics(loginsdk)","数据上报：key=="+key+";value=="+value);
		Agnes agnes = Agnes.getInstance();
        App app = agnes.getApp("LeLoginSDK");

        // The app version is set again on every report, before the event is created.
        app.getVersion().setVersion("2.5"); 
        Event event = app.createEvent(EventType.Click);
        event.addProp(key, value);
        agnes.report(event);
        Agnes.getInstance().getConfig().enableLog();
	}

}
