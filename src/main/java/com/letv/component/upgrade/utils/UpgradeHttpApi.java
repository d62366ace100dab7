/*
 * Holds static upgrade settings: the upgrade-check and statistics-log URLs, plus pcode and appkey
 * strings. SET_TEST_API_DOMAIN hands a debug flag to UpgradePreferenceUtil, and each URL getter
 * reads that flag back to choose a test or production address, overwriting its static field.
 */
package com.letv.component.upgrade.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class UpgradeHttpApi {

    public static ApplicationInfo appInfo;

	/**
	 * 是否debug
	 */
	private static boolean debug = false;

	/**
	 * 升级接口
	 */
	private static String UPGRADE_BASE_URL = "https://api.updates.example/upgrade";
	/**
	 * 统计地址
	 */
	private static String UPGRADE_LOG_URL = "http://stats.updates.example/op/";

    public static String configFile = "upgrade.properties";

    /**
     * Sets the in-memory flag and stores it through UpgradePreferenceUtil; the URL getters consult
     * only the stored value, not this field.
     */
    public static void SET_TEST_API_DOMAIN(Context context,boolean debug) {
        UpgradeHttpApi.debug = debug;
        Log.i("UpgradeHttpApi", "set debug=" + UpgradeHttpApi.debug);
        UpgradePreferenceUtil.setUpgradeDebug(context, UpgradeHttpApi.debug);
	}

	/**
	 * 获取url
	 * 
	 * @param context
	 * @return
	 */
	public static String getUPGRADE_BASE_URL(Context context) {
		// This local shadows the static debug field and is re-read on every call, so the returned
		// URL follows the latest stored flag.
		boolean debug = UpgradePreferenceUtil.isUpgradeDebug(context);
		Log.i("UpgradeHttpApi", "debug=" + debug);
		if (debug) {
			UPGRADE_BASE_URL = "https://test.updates.example/upgrade";//测试地址
		}else{
			UPGRADE_BASE_URL = "https://api.updates.example/upgrade";//正式地址
		}

		Log.i("UpgradeHttpApi", "UPGRADE_BASE_URL=" + UPGRADE_BASE_URL);
		return UPGRADE_BASE_URL;
	}

    /**
     * Works like getUPGRADE_BASE_URL: true selects the test statistics address, false the
     * production one.
     */
    public static String getUPGRADE_LOG_URL(Context context) {
        boolean debug = UpgradePreferenceUtil.isUpgradeDebug(context);
        Log.i("UpgradeHttpApi", "debug="+debug);
        if(debug){
            UPGRADE_LOG_URL = "http://stats-test.updates.example/0ck6/op/";//测试地址
        }else{
            UPGRADE_LOG_URL = "http://stats.updates.example/op/";//正式地址
        }

        Log.i("UpgradeHttpApi", "UPGRADE_LOG_URL="+UPGRADE_LOG_URL);
        return UPGRADE_LOG_URL;
    }

	/**
	 * Stays null until setPcode runs; getPcode returns whatever was last set.
	 */
	private static String pcode;

	public static String getPcode() {
		Log.i("UpgradeHttpApi", "pcode=" + pcode);
		return pcode;
	}

	public static void setPcode(String pcode) {
		UpgradeHttpApi.pcode = pcode;
	}

	/**
	 * Stays null until setAppkey runs, and the getter logs it before returning.
	 */
	private static String appkey;

	public static String getAppkey() {
		Log.i("UpgradeHttpApi", "appkey=" + appkey);
		return appkey;
	}

	public static void setAppkey(String appkey) {
		UpgradeHttpApi.appkey = appkey;
	}
}
