package com.letv.pp.func;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceUtils {

	public static String getOsVersion() {
		return "android";
	}

	public static String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}

	/** Total memory in bytes. */
	public static long getMemorySize() {
		return Runtime.getRuntime().maxMemory();
	}

	public static String getScreenResolution(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return metrics.widthPixels + "*" + metrics.heightPixels;
	}

	public static int getDensityDpi(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi;
	}
}
