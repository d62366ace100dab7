package com.letv.bbs.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.bbs.utils.LemeLog;

/**
 * Listens for push-service status broadcasts and only logs them. onReceive returns early on a null
 * intent and logs the action. It writes a separate message when the action equals either of the
 * two action constants. Any other action, including a null one, is logged once and otherwise
 * ignored.
 */
public class PushStateReceiver extends BroadcastReceiver {
    private static final String ACTION_SERVICE_STARTED = "com.quadatec.stvpush.ACTION_SERVICE_STARTED";
    private static final String ACTION_CONNECTED_PUSH = "com.quadatec.stvpush.ACTION_CONNECTED_PUSH";
    private static final String TAG = PushStateReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            LemeLog.printD(TAG, "onReceive intent is null!");
            return;
        }

        String action = intent.getAction();

        LemeLog.printD(TAG, "onReceive action=" + action);

        // Calling equals on the constant means a null action matches neither branch instead of
        // throwing.
        if (ACTION_SERVICE_STARTED.equals(action)) {
            LemeLog.printD(TAG, "Push server is started!");
        } else if (ACTION_CONNECTED_PUSH.equals(action)) {
            LemeLog.printD(TAG, "Push server is connected!");
        }
    }

}
