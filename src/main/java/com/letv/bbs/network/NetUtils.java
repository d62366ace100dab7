/*
 * Builds signed request parameters by merging caller parameters with a shared sorted map of appKey
 * and timeStamp and passing the result to EncryptTools.generateSign. GET variants return an
 * "appKey=...&timeStamp=...&sign=..." query string, while POST variants append those three fields
 * to the parameter list. The timestamp comes either from the caller (server time) or from the
 * local clock.
 */
package com.letv.bbs.network;

import com.letv.bbs.encrypt.EncryptTools;
import com.letv.bbs.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NetUtils {
	/**
	 * Sorted map shared by every signing call; its timeStamp entry is overwritten on each call.
	 */
	private static TreeMap<String, String> mBaseMap = new TreeMap<String, String>();

	public static void initNetUtils() {
		mBaseMap.put("appKey", "YOUR_APP_KEY");
		mBaseMap.put("timeStamp", Utils.getCurrentTimeMillis());
	}

	public static String getEncyptStrBySerTime(String serviceTime) {
		return getEncyptStrByTimePar(serviceTime, null);
	}

	public static String getEncyptStrBySerTime(String serviceTime, List<NameValuePair> parameter) {
		return getEncyptStrByTimePar(serviceTime, parameter);
	}

	/**
	 * Synchronized because it writes the shared timestamp and then reads the map to sign it.
	 */
	public static synchronized String getEncyptStrByTimePar(String serviceTime, List<NameValuePair> parameter) {
		mBaseMap.put("timeStamp", serviceTime);
		TreeMap<String, String> par;
		if (parameter != null) {
			par = new TreeMap<String, String>();
			for (NameValuePair nv : parameter) {
				par.put(nv.getName(), nv.getValue());
			}
			// Base entries are copied last, so a caller parameter named appKey or timeStamp is
			// replaced by the base value.
			par.putAll(mBaseMap);
		} else {
			// With no parameters, the shared map itself is signed.
			par = mBaseMap;
		}
		return "appKey=" + "YOUR_APP_KEY" + "&" + "timeStamp=" + serviceTime + "&" + "sign="
				+ EncryptTools.generateSign(par);

	}

	public static String getEncyptStrByLocTime() {
		return getEncyptStrBySerTime(Utils.getCurrentTimeMillis());
	}

	public static String getEncyptStrByLocTime(List<NameValuePair> parameter) {
		return getEncyptStrBySerTime(Utils.getCurrentTimeMillis(), parameter);
	}

	public static List<NameValuePair> getEncyptStrByPOST(List<NameValuePair> parameter) {
		return getEncyptStrByPOST(Utils.getCurrentTimeMillis(), parameter);
	}

	public static List<NameValuePair> getEncyptStrByPOST(String serviceTime, List<NameValuePair> parameter) {
		return getEncyptStrByPOSTPar(serviceTime, parameter);
	}

	private static synchronized List<NameValuePair> getEncyptStrByPOSTPar(String serviceTime,
			List<NameValuePair> parameter) {
		mBaseMap.put("timeStamp", serviceTime);
		TreeMap<String, String> par = new TreeMap<String, String>();
		if (parameter != null) {
			for (NameValuePair nv : parameter) {
				par.put(nv.getName(), nv.getValue());
			}
		} else {
			// A null list is replaced with a new empty list so the three fields can still be
			// appended.
			parameter = new ArrayList<NameValuePair>();
		}
		par.putAll(mBaseMap);
		// The caller's list is modified in place and returned.
		parameter.add(new BasicNameValuePair("timeStamp", serviceTime));
		parameter.add(new BasicNameValuePair("appKey", "YOUR_APP_KEY"));
		parameter.add(new BasicNameValuePair("sign", EncryptTools.generateSign(par)));
		return parameter;
	}
}
