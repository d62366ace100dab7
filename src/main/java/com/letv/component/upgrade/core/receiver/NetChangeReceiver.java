/*
 * A broadcast receiver whose onReceive does nothing, so any intent it gets has no effect.
 */
package com.letv.component.upgrade.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetChangeReceiver extends BroadcastReceiver {

	private Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
