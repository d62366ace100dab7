/*
 * Reads the active network from ConnectivityManager and maps it to a small code. Wi-Fi is
 * recognised by network type, and the cellular generations by subtype.
 */
package com.letv.component.datastatistics.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The kind of the active network: 0 none, 1 Wi-Fi, 2 2G, 3 3G, 4 4G.
 */
public class NetWorkTypeUtils {

	public static int getNetType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// No manager, no active network, or a network that is not available all give 0.
		if (info == null || !info.isAvailable()) {
			return 0;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 1;
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return 2;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return 4;
		// Every subtype not named above, unknown ones included, gives 3.
		default:
			return 3;
		}
	}
}
