package com.letv.pp.service;

import com.letv.pp.func.CdeHelper;

/**
 * Each call fetches CdeHelper.getInstance() and falls back to a fixed default when it returns
 * null, so callers get a value instead of an exception.
 */
class CloudService$P2PBinder extends IP2PBinder.Stub {

	final CloudService cloudService;

	/**
	 * Keeps the owning service, though no method here reads it.
	 */
	CloudService$P2PBinder(CloudService cloudService) {
		this.cloudService = cloudService;
	}

	public boolean linkshellReady() {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.linkshellReady() : false;
	}

	public String getLinkshellVersion() {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.getLinkShellVersion() : null;
	}

	public String getLinkshellUrl(String url) {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.getLinkshellUrl(url) : null;
	}

	/**
	 * Open means the helper reports ready; false both when it is not ready and when there is no
	 * helper.
	 */
	public boolean isOpen() {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.isReady() : false;
	}

	public String getServiceVersion() {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.getServiceVersion() : null;
	}

	/**
	 * Zero doubles as the no-helper result, so callers cannot tell a missing helper from a port of
	 * 0.
	 */
	public long getServicePort() {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.getServicePort() : 0L;
	}

	public String getCacheUrlWithData(String sourceUrl, String rangePosition, String rangeUnit, String fallbackSourceUrl) {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.getCacheUrlWithData(sourceUrl, rangePosition, rangeUnit, fallbackSourceUrl) : null;
	}

	public long getStateLastReceiveSpeed(String url) {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.getStateLastReceiveSpeed(url) : 0L;
	}

	public long getStateUrgentReceiveSpeed(String url) {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.getStateUrgentReceiveSpeed(url) : 0L;
	}

	/**
	 * Unlike the other state getters, this one falls back to -1 rather than 0 when there is no
	 * helper.
	 */
	public long getStateTotalDuration(String url) {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.getStateTotalDuration(url) : -1L;
	}

	public long getStateDownloadedDuration(String url) {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.getStateDownloadedDuration(url) : 0L;
	}

	public double getStateDownloadedPercent(String url) {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.getStateDownloadedPercent(url) : 0;
	}

	public int getUpgradePercent() {
		CdeHelper helper = CdeHelper.getInstance();
		return helper != null ? helper.getUpgradePercent() : 0;
	}

}
