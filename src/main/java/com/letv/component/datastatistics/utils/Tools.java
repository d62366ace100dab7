/*
 * Static helpers for building statistics records: nonces and MD5 signatures, zero-padded time
 * strings, version lookups, storage and network state, and device identifiers. The identifier
 * helpers build on each other: IMEI, IMSI, model, brand and MAC are concatenated and hashed with
 * MD5.toMd5. getIMSI falls back to a hash of the other values when no subscriber id exists.
 * Several lookups catch exceptions and return "", -1, 0 or null instead of throwing.
 */
package com.letv.component.datastatistics.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;
import java.util.UUID;

public class Tools {
	
	public static synchronized String getNonce() {
		return UUID.randomUUID().toString();
	}
	
	public static String getSign(String nonce, String appKey, String timeStamp) {
		
		// A null or empty key becomes "", so signing nonce n at time t hashes "n__t".
		appKey = TextUtils.isEmpty(appKey) ? "" : appKey;
		
		return MD5.toMd5(nonce + "_" + appKey + "_" + timeStamp);
	}

	public static String getStringTwo(String data) {
		// Pads a one-character string to two, e.g. "7" becomes "07"; an empty string becomes "0",
		// and longer strings are returned unchanged.
		if (data.length() < 2) {
			data = "0" +String.valueOf(data);
		}
		return data;
	}

	public static String format(int i) {
		String s = i + "";
		// Only single-character results are padded: 5 gives "05", while -5 and 123 stay as they
		// are.
		if (s.length() == 1) {
			s = "0" + s;
		}
		return s;
	}

	public static String formatTime(int hour, int minute, int sec) {
		// The hour part is dropped when it is zero: (0, 3, 7) gives "03:07" and (1, 2, 3) gives
		// "01:02:03".
		if (hour == 0) {
			return format(minute) + ":" + format(sec);
		} else {
			return format(hour) + ":" + format(minute) + ":" + format(sec);
		}
	}

	public static String stringForTime(int timeMs) {
		StringBuilder mFormatBuilder;
		Formatter mFormatter;

		mFormatBuilder = new StringBuilder();
		mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

		// Example: 3,725,000 ms is 3725 s, which gives 1 hour, 2 minutes and 5 seconds, shown as
		// "1:02:05"; 65,000 ms gives "01:05". Hours are not zero-padded.
		int totalSeconds = timeMs / 1000;
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		mFormatBuilder.setLength(0);
		try {
			if (hours > 0) {
				return mFormatter.format("%d:%02d:%02d", hours, minutes,
						seconds).toString();
			} else {
				return mFormatter.format("%02d:%02d", minutes, seconds)
						.toString();
			}
		} finally {
			mFormatter.close();
		}
	}

	public static Bitmap createVideoThumbnail(String path) {
		Bitmap bitmap = null;
		try {
			// An IllegalArgumentException or any other RuntimeException leaves the result null; an
			// OutOfMemoryError also yields null, after a garbage-collection request.
			bitmap = ThumbnailUtils.createVideoThumbnail(path, 2);
		} catch (IllegalArgumentException e) {
		} catch (RuntimeException e) {
		} catch (OutOfMemoryError e) {
			System.gc();
		}
		return bitmap;
	}

	public static int getVersionCode(Context ctx) {
		int version = -1;
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = ctx.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(
					ctx.getPackageName(), 0);
			version = packInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取apk版本号名称
	 * 
	 * @return 当前版本号名称
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static long getSdcardAvailableSpace() {
		long sdcardspace = -1;
		if (!isSdcardAvailable()) {
			return sdcardspace;
		} else {
			File f = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(f.getPath());
			// The cast to long happens before the multiplication, so a product such as 1,000,000
			// blocks of 4096 bytes, which exceeds the int range, does not overflow.
			sdcardspace = stat.getAvailableBlocks()
					* (long) stat.getBlockSize();
		}
		return sdcardspace;
	}

	public static boolean isSdcardAvailable() {
		boolean sdcardAvailable = false;
		String status = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(status)) {
			sdcardAvailable = true;
		}
		return sdcardAvailable;
	}

	public static String getRemainRecorderTime(int videoRate, int audioRate) {
		long remainSpace = getSdcardAvailableSpace();
		int time = 0;
		if (remainSpace != -1) {
			// Divides free bytes by (videoRate + audioRate) / 8. For example, rates 800000 and
			// 64000 give 108000, and 1,080,000,000 free bytes give 10000 s, shown as "02:46:40".
			// When storage is unavailable, time stays 0.
			time = (int) (remainSpace / ((videoRate + audioRate) / 8));
		}
		return recorderTimeConvert2String(time);
	}

	public static String recorderTimeConvert2String(int seconds) {
		int minute = 0;
		int hour = 0;
		// Carries seconds into minutes and minutes into hours: 10000 becomes 166 min 40 s, then 2
		// h 46 min.
		if (seconds > 60) {
			minute = seconds / 60;
			seconds = seconds % 60;
		}
		if (minute > 60) {
			hour = minute / 60;
			minute = minute % 60;
		}
		String recorderTime = Tools.format(hour) + ":"
				+ Tools.format(minute) + ":"
				+ Tools.format(seconds);
		return recorderTime;
	}
	
	public static float getDisplayDensity(Context context) {
		DisplayMetrics metric = context.getResources().getDisplayMetrics();
		return metric.density;
	}

	public static String getNetEnvirenment(Context context) {
		String netEnvirentment = "none";

		// Codes 0 to 4 from NetWorkTypeUtils map to none, wifi, 2g, 3g and 4g; any other code
		// keeps the initial "none".
		switch (NetWorkTypeUtils.getNetType(context)) {
		case 0:
			netEnvirentment = "none";
			break;
		case 1:
			netEnvirentment = "wifi";
			break;
		case 2:
			netEnvirentment = "2g";
			break;
		case 3:
			netEnvirentment = "3g";
			break;
		case 4:
			netEnvirentment = "4g";
			break;
		default:
			break;
		}

		return netEnvirentment;
	}

	public static String getDeviceName() {
		return Build.MODEL != null && Build.MODEL.length() > 0 ? Build.MODEL
				: "";
	}

	public static String getBrandName() {
		return Build.BRAND != null && Build.BRAND.length() > 0 ? Build.BRAND
				: "";
	}

	public static String getOSVersionName() {
		return Build.VERSION.RELEASE;
	}

	public static String generateDeviceId(Context context) {
		return MD5.toMd5(getIMEI(context) + getIMSI(context) + getDeviceName()
				+ getBrandName() + getMacAddress(context));
	}

	public static String getUUID(Context ctx) {
		// The millisecond suffix makes the value differ from call to call on the same device.
		return generateDeviceId(ctx) + "_" + System.currentTimeMillis();
	}

	public static String getIMEI(Context ctx) {
		String imei = "";
		if (ctx == null) {
			return imei;
		}
		try {
			TelephonyManager tm = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
			if ((imei != null) && (imei.length() > 0)) {
				// Spaces are removed; a null context, a null or empty id, or a thrown exception
				// yields "" instead.
				imei = imei.replace(" ", "");
			} else {
				imei = "";
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return imei;
	}

	public static String getIMSI(Context ctx) {
		String imsi = "";
		if (ctx == null) {
			return imsi;
		}
		// imsi is reset to null here, so an exception thrown before it is assigned returns null
		// rather than "".
		imsi = null;
		try {
			TelephonyManager tm = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			imsi = tm.getSubscriberId();
			if ((imsi != null) && (imsi.length() > 0)) {
				imsi = imsi.replace(" ", "");

				if (TextUtils.isEmpty(imsi)) {
					imsi = generate_DeviceId(ctx);
				}
			} else {
				imsi = generate_DeviceId(ctx);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return imsi;
	}

	/**
	 * Same hash as generateDeviceId but without the IMSI; including getIMSI here would recurse,
	 * because getIMSI calls this method.
	 */
	private static String generate_DeviceId(Context context) {
		return MD5.toMd5(getIMEI(context) + getDeviceName() + getBrandName()
				+ getMacAddress(context));
	}

	public static String getMacAddress(Context ctx) {
		String mac = "";
		if (ctx == null) {
			return mac;
		}
		try {
			WifiManager wifi = (WifiManager) ctx
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			mac = info.getMacAddress();
			if ((mac == null) || (mac.length() <= 0)) {
				mac = "";
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mac;
	}

	public static String getResolution(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels + "_" + dm.heightPixels;
	}

	public static long getVideoDuration(Context context, String p) {
		long duration = 0;
		// Returns 0 for a missing file or when creating or querying the MediaPlayer throws; the
		// player is released after its duration is read.
		if (!new File(p).exists()) {
			return duration;
		}
		try {
			MediaPlayer mediaPlayer = MediaPlayer.create(context,
					Uri.parse(p));
			duration = mediaPlayer.getDuration();
			mediaPlayer.release();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return duration;
	}

	public static String getGender(String g) {
		// "0" maps to male, "1" to female, and anything else, including null, to "".
		return "0".equals(g) ? "male" : "1".equals(g) ? "female" : "";
	}

	public static String getRemovedMacAddress(Context ctx) {
		String mac = getMacAddress(ctx);
		// Removes colons, e.g. "aa:bb:cc" becomes "aabbcc"; an empty MAC stays empty.
		mac = !TextUtils.isEmpty(mac) ? mac.replaceAll(":", "").trim() : mac;
		return mac;
	}

	public static String generateAppRunId(Context ctx) {
		TelephonyManager tm = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = tm.getDeviceId();
		// Returns null when the device id is null or empty, otherwise the id followed by "_" and
		// the current milliseconds.
		return !TextUtils.isEmpty(deviceId) ? deviceId + "_" + System.currentTimeMillis()
				: null;
	}

}
