/*
 * Started and bound service that makes one LeService on the first start or bind, loads its
 * library, starts it, and hands it to binders through LocalBinder. onDestroy stops the LeService
 * and drops it.
 */
package com.letv.pp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.letv.pp.func.LogTool;

/**
 * Runs the CDE server (LeService) of the process: loads its library and starts it with the
 * parameters of the intent that started or bound it.
 */
public class CdeService extends Service {

	private static final String TAG = "CdeService";

	public static final String KEY_PARAMS = "params";

	/** Whether the upgrade task follows the network state. */
	public static boolean sAutoControl = true;

	/**
	 * Set once startCde has run, whatever startService returned, and cleared in onDestroy.
	 */
	public static boolean sServiceStarted = false;

	private LeService mLeService;

	public class LocalBinder extends Binder {
		public LeService getLeService() {
			return mLeService;
		}
	}

	private final LocalBinder mBinder = new LocalBinder();

	/**
	 * Synchronized with the null check, so a start and a bind together make a single LeService;
	 * params come from whichever intent arrives first.
	 */
	private synchronized void startCde(Intent intent) {
		if (mLeService != null) {
			return;
		}
		String params = intent != null ? intent.getStringExtra(KEY_PARAMS) : null;
		mLeService = new LeService(this, params);
		mLeService.loadLibrary();
		int result = mLeService.startService();
		sServiceStarted = true;
		LogTool.i(TAG, "startCde. result(%s)", result);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		startCde(intent);
		// A START_STICKY restart may deliver a null intent, which startCde then serves with null
		// params.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		startCde(intent);
		return mBinder;
	}

	@Override
	public void onDestroy() {
		if (mLeService != null) {
			mLeService.stopService();
			mLeService = null;
		}
		sServiceStarted = false;
		super.onDestroy();
	}
}
