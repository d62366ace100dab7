/*
 * Runs an Android service that hands bound clients a binder, which forwards queries about a local
 * linkshell and cache component to the CdeHelper singleton. The lifecycle callbacks log, and start
 * requests are answered with START_STICKY. Each binder call looks up the singleton afresh, so
 * nothing is held between calls. When no helper exists, a call returns a default value instead of
 * failing.
 */
package com.letv.pp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.letv.pp.func.LogTool;
import com.letv.pp.func.CdeHelper;

public class CloudService extends Service {

	private static final String TAG = "CloudService";

	public static final String ACTION = "com.letv.pp.service.IP2PBinder";

	/**
	 * Created once per service object and returned from every onBind, so all bound clients share
	 * this same binder instance.
	 */
	private final IP2PBinder.Stub mP2PBinder = new CloudService.P2PBinder(this);

	@Override
	public void onCreate() {
		LogTool.i(TAG, "onCreate.");
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		LogTool.i(TAG, "onStart. intent(%s)", intent);
		super.onStart(intent, Service.START_STICKY);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogTool.i(TAG, "onStartCommand. intent(%s)", intent);
		// START_STICKY asks the system to recreate the service after it is killed; the restarted
		// service may then receive a null intent, which the logging call here accepts.
		return Service.START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogTool.i(TAG, "onBind. intent(%s)", intent);
		return mP2PBinder;
	}

	@Override
	public void onRebind(Intent intent) {
		LogTool.i(TAG, "onRebind. intent(%s)", intent);
		super.onRebind(intent);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		LogTool.i(TAG, "onUnbind. intent(%s)", intent);
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {
		LogTool.i(TAG, "onDestroy.");
		super.onDestroy();
	}

    /**
     * Cross-process calls arrive on binder threads. Every method fetches CdeHelper.getInstance()
     * at call time, so the answer reflects whether the helper exists at that moment.
     */
    static class P2PBinder extends IP2PBinder.Stub {

    	final CloudService cloudService;

    	P2PBinder(CloudService cloudService) {
    		this.cloudService = cloudService;
    	}

    	/**
    	 * With no helper, the calls fall back to defaults: false for boolean checks, null for
    	 * strings and 0 for most numbers.
    	 */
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

    	public boolean isOpen() {
    		CdeHelper helper = CdeHelper.getInstance();
    		return helper != null ? helper.isReady() : false;
    	}

    	public String getServiceVersion() {
    		CdeHelper helper = CdeHelper.getInstance();
    		return helper != null ? helper.getServiceVersion() : null;
    	}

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

    	public long getStateTotalDuration(String url) {
    		CdeHelper helper = CdeHelper.getInstance();
    		// Unlike the other numeric getters, a missing helper yields -1 here, so it differs
    		// from a reported total duration of 0.
    		return helper != null ? helper.getStateTotalDuration(url) : -1L;
    	}

    	public long getStateDownloadedDuration(String url) {
    		CdeHelper helper = CdeHelper.getInstance();
    		return helper != null ? helper.getStateDownloadedDuration(url) : 0L;
    	}

    	public double getStateDownloadedPercent(String url) {
    		CdeHelper helper = CdeHelper.getInstance();
    		// The int literal 0 widens to 0.0 for the double return type.
    		return helper != null ? helper.getStateDownloadedPercent(url) : 0;
    	}

    	public int getUpgradePercent() {
    		CdeHelper helper = CdeHelper.getInstance();
    		return helper != null ? helper.getUpgradePercent() : 0;
    	}

    }

	static class EmptyPlaceholder {

	}
}
