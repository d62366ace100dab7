/*
 * Gathers device and environment facts for the push SDK: a device identifier, the IMEI, foreground
 * and install checks, and network state. getDeviceId tries sources in a fixed order: a vendor ID
 * reached by reflection, then the eth0 MAC combined with the model, then the IMEI. checkRunBefore
 * bundles the preconditions a caller must pass before talking to the push service, and getPushComp
 * names that service's component.
 */
package com.letv.android.lcm.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.letv.android.lcm.PushException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

public class PushSystemUtils {
	private static final int SDK_VERSION = 1504;

	public static int getSdkVersion(){ return SDK_VERSION; }

	/**
	 * The vendor ID wins when it is non-empty. Otherwise, with a MAC, the result is model-mac-.
	 * For example, model "X 1-A" and MAC "AA:BB:CC:DD:EE:FF" give "X_1_A-aa:bb:cc:dd:ee:ff-".
	 * Without a MAC the result is "--" plus the IMEI, and with neither it is null.
	 */
	public static String getDeviceId(Context context) {
		// for letv device
		String lid = getLetvId();
		if(null != lid && lid.length() > 0) {
			return lid;
		}

		StringBuffer devId = new StringBuffer();
		String mac = getEthMac();
		// The IMEI is fetched even when the MAC branch is taken, where it goes unused.
		String imei = getIMEI(context);

		if (null != mac && mac.length() > 0) {
			String model = Build.MODEL;
			if (null != model && (model.length() > 0)) {
				model = model.replace(" ", "_").replace("-", "_");
				devId.append(model);
			}
			devId.append("-");
			mac = mac.toLowerCase(Locale.ENGLISH);
			devId.append(mac);
			devId.append("-");

		} else {
			if (null != imei && imei.length() > 0) {
				devId.append("--");
				devId.append(imei);
			} else {
				return null;
			}
		}

		return devId.toString();
	}

	/**
	 * Calls LetvManager.getID reflectively. Any failure, such as a missing class or method or a
	 * failed invocation, is swallowed and yields null.
	 */
	private static String getLetvId() {
		String lid = null;
		try {
			Class<?> clazz = Class.forName("com.android.letvmanager.LetvManager");
			Method m = clazz.getMethod("getID");
			lid = (String)m.invoke(clazz);
		} catch (Exception e) {
		}

		return lid;
	}

	private static BufferedReader br = null;

	/**
	 * Returns the trimmed first line of the eth0 address file, or null when the file is absent,
	 * empty or unreadable.
	 */
	private static String getEthMac() {
		String mac = null;
		File ethMac = new File("/sys/class/net/eth0/address");
		if (ethMac.exists()) {
			try {
				br = new BufferedReader(new FileReader(ethMac));
				mac = br.readLine();
				if (null != mac) {
					mac = mac.trim();
				}
			} catch (Exception e) {
				PushLogUtils.e(e);
			} finally {
				try {
					if (null != br) {
						br.close();
					}
				} catch (IOException e) {
					PushLogUtils.e(e);
				}
			}
		}

		return mac;
	}

	/**
	 * Prefers the vendor getLEUIDeviceId and falls back to the standard
	 * TelephonyManager.getDeviceId only when it returns null. Returns null for a null context.
	 */
	public static String getIMEI(Context context) {
		String deviceId = null;
		if (context == null) {
			return deviceId;
		}

		deviceId = getLEUIDeviceId(context);

		if (deviceId == null) {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = tm.getDeviceId();
		}

		return deviceId;
	}

	private static String getLEUIDeviceId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = null;

		try {
			Method method = tm.getClass().getMethod("getLEUIDeviceId");
			deviceId = (String) method.invoke(tm);
		} catch (Exception e) {
			PushLogUtils.w("Hasn't getLEUIDeviceId method, use android original getDeviceId.");
		}

		return deviceId;
	}

	/**
	 * Compares only the top activity of the most recent task against the given package name.
	 */
	public static boolean isRunningForeground(Context context, String PackageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty()) {
			return false;
		}
		ComponentName cn = tasks.get(0).topActivity;
		String currentPackageName = cn.getPackageName();
		if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(PackageName)) {
			return true;
		}

		return false;
	}

	public static boolean isExistPushApp(Context context, String PackageName) {
		boolean stvPushAppExist = true;
		try {
			// GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled but kept their
			// data. Only NameNotFoundException turns the answer to false.
			context.getPackageManager().getApplicationInfo(PackageName, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (PackageManager.NameNotFoundException e) {
			stvPushAppExist = false;
		}
		return stvPushAppExist;
	}

	public static boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * The checks run in this order, so the first failing one decides the code: 2000 when called on
	 * the main thread, 2010 with no available network, 2020 when the push app is not installed.
	 */
	public static void checkRunBefore(Context context) throws PushException {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new PushException(2000, "error_main_thread");
		}

		if (!isNetworkConnected(context)) {
			throw new PushException(2010, "network is not available");
		}

		if (!isExistPushApp(context, "com.quadatec.stvpush")) {
			throw new PushException(2020, "server does not exit");
		}
	}

	private static ComponentName sComp = null;

	/**
	 * Built lazily once and then shared, so callers get the same instance.
	 */
	public static ComponentName getPushComp() {
		if (null == sComp) {
			sComp = new ComponentName("com.quadatec.stvpush", "com.quadatec.stvpush.service.StvPushService");
		}

		return sComp;
	}
}
