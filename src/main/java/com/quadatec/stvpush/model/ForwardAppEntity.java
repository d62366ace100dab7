/*
 * Plain data holder for one forward registration: a package name, its service id and its SDK
 * level. The accessors store and return values without validation.
 */
package com.quadatec.stvpush.model;

/**
 * An app that registered a forward service id, as kept in the ForwardAppInfo table.
 */
public class ForwardAppEntity {

	private String packageName;
	private String serviceId;
	private int sdkVersion;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	public int getSdkVersion() {
		return sdkVersion;
	}

	public void setSdkVersion(int sdkVersion) {
		this.sdkVersion = sdkVersion;
	}
}
