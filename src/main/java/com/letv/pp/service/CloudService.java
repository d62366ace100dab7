package com.letv.pp.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.letv.pp.func.LogTool;

public class CloudService extends Service {

	private static final String TAG = "CloudService";

	public static final String ACTION = "com.letv.pp.service.IP2PBinder";

	/**
	 * Every client that binds gets this same binder instance, created once per service object.
	 */
	private final IP2PBinder.Stub mP2PBinder = new CloudService$P2PBinder(this);

	@Override
	public void onCreate() {
		LogTool.i(TAG, "onCreate.");
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		LogTool.i(TAG, "onStart. intent(%s)", intent);
		// The startId received is not passed on; START_STICKY is handed to super in its place.
		super.onStart(intent, Service.START_STICKY);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogTool.i(TAG, "onStartCommand. intent(%s)", intent);
		// Returning START_STICKY asks the system to recreate the service after it is killed,
		// possibly with a null intent.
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

}
