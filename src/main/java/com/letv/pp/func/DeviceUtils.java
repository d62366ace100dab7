/*
 * Static readers of device facts: platform name, release, memory, screen size and density.
 */
package com.letv.pp.func;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;

public class DeviceUtils {

	public static String getOsVersion() {
		return "android";
	}

	public static String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}

	/** Total memory in bytes. */
	public static long getMemorySize() {
		try {
			BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					if (line.startsWith("MemTotal:")) {
						// "MemTotal:  3882924 kB" keeps only its digits, 3882924, and times 1024
						// gives bytes.
						return Long.parseLong(line.replaceAll("\\D+", "")) * 1024L;
					}
				}
			} finally {
				reader.close();
			}
		} catch (Exception e) {
		}
		// On a read or parse failure, or when there is no MemTotal line, this returns the VM's
		// heap limit instead of device memory.
		return Runtime.getRuntime().maxMemory();
	}

	public static String getScreenResolution(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// For example "1080*1920", in pixels.
		return metrics.widthPixels + "*" + metrics.heightPixels;
	}

	public static int getDensityDpi(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi;
	}
}
