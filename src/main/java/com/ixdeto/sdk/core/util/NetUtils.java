/*
 * Classifies the device's active network as none, Wi-Fi or mobile, using ConnectivityManager.
 */
package com.ixdeto.sdk.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

	public static final int NETTYPE_NO = 0;
	public static final int NETTYPE_WIFI = 1;
	public static final int NETTYPE_MOBILE = 2;

	/** NETTYPE_NO, NETTYPE_WIFI or NETTYPE_MOBILE for the active network. */
	public static int getNetType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		// A missing service, no active network or an unavailable one all count as no network.
		if (info == null || !info.isAvailable()) {
			return NETTYPE_NO;
		}
		// Any type other than Wi-Fi, Ethernet included, is reported as mobile.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? NETTYPE_WIFI : NETTYPE_MOBILE;
	}
}
