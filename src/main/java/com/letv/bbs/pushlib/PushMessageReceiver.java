/*
 * Forwards every incoming push broadcast to LetvPushIntentService in the app's own package. It
 * uses startWakefulService, so a wake lock keeps the device awake until the service takes over.
 */
package com.letv.bbs.pushlib;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.letv.android.lcm.LetvPushWakefulReceiver;
import com.letv.bbs.utils.LemeLog;

public class PushMessageReceiver extends LetvPushWakefulReceiver {
	private static final String TAG = "PushMessageReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (context == null || intent == null) {
			LemeLog.printD(TAG, "onReceive context or intent is null!");
			return;
		}

		LemeLog.printD(TAG, "onReceive action=" + intent.getAction());

		String pck = context.getPackageName();
		String serviceName = LetvPushIntentService.class.getName();
		LemeLog.printD(TAG, "onReceive packageName=" + pck);
		LemeLog.printD(TAG, "onReceive serviceName=" + serviceName);

		final ComponentName comp = new ComponentName(pck, serviceName);
		// Setting the component turns the received intent into an explicit service intent; its
		// action and extras pass through unchanged.
		intent.setComponent(comp);

		startWakefulService(context, intent);
	}
}
