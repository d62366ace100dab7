package com.letv.tracker.env;

import android.net.ConnectivityManager;

/**
 * Network state that can be updated from one thread and read from another; only some fields are
 * volatile.
 */
public class Network {

	private volatile String ipAddress;
	private volatile String wifiName;
	/**
	 * -1 means no type has been recorded yet.
	 */
	private volatile int activeNetType = -1;
	/**
	 * These two fields are not volatile, unlike the other state fields.
	 */
	private String macAdd;
	private String bbsid;

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getIpAddress() {
		return this.ipAddress;
	}

	public void setMacAddress(String macAdd) {
		this.macAdd = macAdd;
	}

	public String getMacAddress() {
		return this.macAdd;
	}

	public void setBBSID(String bbsid) {
		this.bbsid = bbsid;
	}

	public String getBBSID() {
		return this.bbsid;
	}

	public void setWifiName(String wifiName) {
		this.wifiName = wifiName;
	}

	public String getWifiName() {
		return this.wifiName;
	}

	/**
	 * Returns true if the active network type is ConnectivityManager.TYPE_WIFI
	 */
	public boolean isWifiConnected() {
		return activeNetType == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * Returns true if the active network type is ConnectivityManager.TYPE_ETHERNET
	 */
	public boolean isEthernetConnected() {
		return activeNetType == ConnectivityManager.TYPE_ETHERNET;
	}

	/**
	 * Returns true if the active network type is ConnectivityManager.TYPE_MOBILE
	 */
	public boolean isMobileConnected() {
		return activeNetType == ConnectivityManager.TYPE_MOBILE;
	}

	/**
	 * Returns true if the active network type is mobile, Wi-Fi or ethernet
	 */
	public boolean isNetworkAvaiable() {
		return isMobileConnected() || isWifiConnected() || isEthernetConnected();
	}
	
	/**
	 * Returns null when no type is set, and "UNKNOWN" for any type other than mobile, Wi-Fi or
	 * ethernet.
	 */
	public String getNetworkType() {
		switch (activeNetType) {
			case -1:
				return null;
			case ConnectivityManager.TYPE_MOBILE:
				return "MOBILE";
			case ConnectivityManager.TYPE_WIFI:
				return "WIFI";
			case ConnectivityManager.TYPE_ETHERNET:
				return "ETHERNET";
			default:
				return "UNKNOWN"; 
		}
	}

	public void setActiveNetworkType(int type) {
		this.activeNetType = type;
	}
	
	/**
	 * Returns -1 until a type has been set
	 */
	public int getLastActiveNetworkType() {
		return this.activeNetType;
	}
}
