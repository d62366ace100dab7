/*
 * Android service that runs upload jobs by id. UploadManager starts it with an upload_id extra,
 * and each start command looks the job up in the manager's queue and calls its start method. It
 * also keeps a NetworkChangeReceiver registered while it exists.
 */
package com.letv.upload.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.letv.upload.config.LetvUploadConfiguration;
import com.letv.upload.impl.UploadJob;
import com.letv.upload.impl.UploadManager;
import com.letv.upload.inf.IUploadManager;
import com.letv.upload.receiver.NetworkChangeReceiver;
import com.letv.upload.utils.LogUtils;

/**
 * 根据传入的任务ID启动上传任务
 */
public class LetvUpLoadService extends Service {
	
	private IUploadManager mUploadManager;

	private BroadcastReceiver mReceiver=null;
	
	@Override
	public void onCreate() {
		
		super.onCreate();
		
		LogUtils.log(
				LetvUploadConfiguration.UPLOAD_LOG_TAG,
				this.getClass().getName(),
				"onCreate()");
		
		mUploadManager=UploadManager.getInstance(getApplicationContext());
		
		// Registered on the application context so that onDestroy unregisters it from the same
		// context.
		if (mReceiver == null) {
			mReceiver=new NetworkChangeReceiver(getApplicationContext());
			 IntentFilter mFilter = new IntentFilter();  
	         mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
	         getApplicationContext().registerReceiver(mReceiver, mFilter);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		LogUtils.log(
				LetvUploadConfiguration.UPLOAD_LOG_TAG,
				this.getClass().getName(),
				"onStartCommand()");
		
		// A null intent starts no job and returns 0.
		if (intent == null) {
			return 0;
		}
		
		String id=intent.getStringExtra("upload_id");

		UploadJob mLetvUploadJob = mUploadManager.findUploadJobById(id);
		
		// Ids no longer queued, such as completed jobs already deleted, are ignored.
		if (mLetvUploadJob != null) {
			mLetvUploadJob.start();
		}

		return super.onStartCommand(intent, flags, startId);
	}


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


	@Override
	public void onDestroy() {

		super.onDestroy();
		
		if (mReceiver != null) {
			getApplicationContext().unregisterReceiver(mReceiver);
		}
		
	}

}
