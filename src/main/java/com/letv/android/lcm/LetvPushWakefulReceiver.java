package com.letv.android.lcm;

import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Base of the app's push message receivers: startWakefulService holds a wake lock until
 * LetvPushBaseIntentService calls completeWakefulIntent.
 */
public abstract class LetvPushWakefulReceiver extends WakefulBroadcastReceiver {
}
