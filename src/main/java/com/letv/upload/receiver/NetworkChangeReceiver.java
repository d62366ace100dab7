/*
 * Tracks the device's connection type and reacts to connectivity broadcasts. The constructor
 * samples the current type. Each CONNECTIVITY_ACTION then reclassifies the network, shows a toast
 * when moving onto a mobile network from Wi-Fi or from no network, and logs when a connection is
 * lost. The new type is remembered only while connected.
 */
package com.letv.upload.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

/**
 * 本类用于检测网络状态变更，及变更后的处理。
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
	protected final String TAG = getClass().getSimpleName();

	public static final int NETTYPE_NO = 0;// 无网络
	public static final int NETTYPE_WIFI = 1;// WIFI
	public static final int NETTYPE_2G = 2;// 2G网络
	public static final int NETTYPE_3G = 3;// 3G网络
	/**
	 * Starts at -1, but the constructor overwrites it; afterwards it holds the last connected
	 * type, or NETTYPE_NO only if the constructor found no network and nothing has connected
	 * since.
	 */
	protected int currentNetType = -1;// 当前网络状态

	protected Context mActivity = null;

	public NetworkChangeReceiver(Context activity) {
		mActivity = activity;
		setCurrentNetworkStatus(getNetType(activity));
		Log.i("devlog", "-------->currentNetType=" + currentNetType);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			networkHandle(context);
		}
	}

	private void networkHandle(Context context) {
		int netType = getNetType(context);

		Log.i("devlog", "NetworkChangeReceiver---->networkHandle();");

		if (NETTYPE_2G == netType || NETTYPE_3G == netType) {
			// 2G/3G
			if (currentNetType == NETTYPE_WIFI || currentNetType == NETTYPE_NO) {
				Toast.makeText(context, "网络已变更为2G/3G", Toast.LENGTH_SHORT)
						.show();
			}
		} else if (netType == NETTYPE_NO) {
			// 无网络
			if (currentNetType != NETTYPE_NO) {
				Log.i("devlog",
						"------->有网变无网------UploadManager.getInStance(context).pauseAllJob();");
			}
		}
		// Because a loss is not stored, a reconnection is compared with the type before the loss:
		// Wi-Fi, then none, then 3G shows the toast, but 3G, then none, then 2G does not.
		if (netType != NETTYPE_NO) {
			currentNetType = netType;
		}
	}

	/**
	 * 获取当前网络类型
	 * 
	 * @param context
	 * @return 0：没有网络 1：WIFI网络 2：2G网络 3：3G网络
	 */
	private int getNetType(Context context) {
		int netType = NETTYPE_NO;

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();

		// No active network, or one reported unavailable, counts as no network before its type is
		// checked.
		if (info == null || !info.isAvailable()) {
			return NETTYPE_NO;
		}

		if (ConnectivityManager.TYPE_WIFI == info.getType()) {
			netType = NETTYPE_WIFI;
		} else {
			TelephonyManager mTelephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			switch (mTelephony.getNetworkType()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
				netType = NETTYPE_2G;
				break;
			// Every mobile type other than GPRS, EDGE and CDMA, including newer and unknown ones,
			// is reported as 3G.
			default:
				netType = NETTYPE_3G;
				break;

			}
		}
		return netType;
	}

	/********************************************** Public method **********************************************/

	/**
	 * 返回当前状态类型
	 * 
	 * @return 0：没有网络 1：WIFI网络 2：2G网络 3.3G网络
	 */
	public int getCurrentNetworkStatus() {
		return currentNetType;
	}

	/**
	 * 设置当前网络状态
	 */
	public void setCurrentNetworkStatus(int currentNetType) {
		this.currentNetType = currentNetType;
	}
}
