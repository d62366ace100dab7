/*
 * Picks the push SDK's server addresses from the player's Constants. Every getter except
 * getIPBaseUrl reads IS_DEV at call time, so a change takes effect on the next call.
 */
package com.ixdeto.sdk.pushstream.manager.util;

import com.ixdeto.sdk.player.manager.util.Constants;

/**
 * Addresses of the push-stream SDK; IS_DEV selects the test environment, as in the player's
 * Constants, whose addresses they share.
 */
public class LiveConstants {

	/**
	 * Public and mutable; it should be set before the first address is requested.
	 */
	public static boolean IS_DEV = false;

	/**
	 * Copied once when the class loads, so it never changes with IS_DEV.
	 */
	private static final String IP_BASE_URL = Constants.LE_CLOUD_HTTPDNS_URL;

	/** The same live service as the UI SDK's, so the ixdeto.api.url setting points it elsewhere too. */
	public static String getBaseUrlInPushSdk() {
		// A set system property wins over both defaults, and IS_DEV then has no effect.
		return System.getProperty("ixdeto.api.url", IS_DEV ? Constants.BASE_URL_TEST : Constants.BASE_URL);
	}

	public static String getIPBaseUrl() {
		return IP_BASE_URL;
	}

	public static String getReportBaseUrl() {
		// Reports go to the same address as the log, in both environments.
		return getUgcLogUrl();
	}

	public static String getUgcLogUrl() {
		return IS_DEV ? Constants.UGC_LOG_URL_TEST : Constants.UGC_LOG_URL;
	}
}
