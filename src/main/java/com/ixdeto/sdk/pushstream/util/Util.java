/*
 * Keeps the parameters of the running push stream in static fields and reads values from a
 * properties asset. A value read with getProperties can be passed to isContaninSpecial to check
 * whether this device's model is listed.
 */
package com.ixdeto.sdk.pushstream.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ixdeto.sdk.pushstream.parameter.PushStreamParameterIn;
import com.ixdeto.sdk.pushstream.parameter.PushStreamParameterOut;

import java.io.InputStream;
import java.util.Properties;

/**
 * Holds the push-stream parameters of the running stream and reads the device lists of
 * assets/pushstream.properties (key = comma-separated device models).
 */
public class Util {

	/**
	 * One pair of parameters per process; each set replaces the previous one.
	 */
	private static PushStreamParameterOut sParameterOut;
	private static PushStreamParameterIn sParameterIn;

	/**
	 * The context is not used; any caller in the process gets back the same object.
	 */
	public static void setPushStreamContext(Context context, PushStreamParameterOut out) {
		sParameterOut = out;
	}

	public static PushStreamParameterOut getPushStreamContext(Context context) {
		return sParameterOut;
	}

	public static void setPushStreamParameterIn(Context context, PushStreamParameterIn in) {
		sParameterIn = in;
	}

	public static PushStreamParameterIn getPushStreamParameterIn(Context context) {
		return sParameterIn;
	}

	/** The value of key in assets/pushstream.properties, or "" when there is none. */
	public static String getProperties(Context context, String key) {
		Properties properties = new Properties();
		try {
			// The asset is opened and parsed again on every call; nothing is cached.
			InputStream in = context.getAssets().open("pushstream.properties");
			properties.load(in);
			in.close();
		} catch (Exception e) {
			// A missing asset or a parse failure gives "", just like a key that is not present.
			return "";
		}
		return properties.getProperty(key, "");
	}

	/** Whether this device's model is one of the comma-separated models. */
	public static boolean isContaninSpecial(String models) {
		// A null or empty list matches no device.
		if (TextUtils.isEmpty(models)) {
			return false;
		}
		// Entries are split on commas, trimmed, and compared ignoring case; for example " X1 ,Y2"
		// matches a Build.MODEL of "x1" but not "X".
		for (String model : models.split(",")) {
			if (model.trim().equalsIgnoreCase(Build.MODEL)) {
				return true;
			}
		}
		return false;
	}
}
