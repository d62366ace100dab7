/*
 * Routes each received push broadcast to LetvPushIntentService. onReceive ignores a null context
 * or intent. Otherwise it points the received intent at the service by setting an explicit
 * component built from this app's package name and the service's class name. It then starts the
 * service through the base class's startWakefulService, where onMessage handles the payload.
 */
package com.letv.bbs.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.letv.android.lcm.LetvPushWakefulReceiver;
import com.letv.bbs.utils.LemeLog;

public class PushMessageReceiver extends LetvPushWakefulReceiver {
    private static final String TAG = PushMessageReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            LemeLog.printD(TAG, "onReceive context or intent is null!");
            return;
        }

        String action = intent.getAction();
        LemeLog.printD(TAG, "onReceive action=" + action);

        String packageName = context.getPackageName();
        String serviceName = LetvPushIntentService.class.getName();

        LemeLog.printD(TAG, "onReceive packageName=" + packageName);
        LemeLog.printD(TAG, "onReceive serviceName=" + serviceName);

        // The component targets this app's own package, so the service is resolved inside the
        // running app regardless of the broadcast's action.
        ComponentName cn = new ComponentName(packageName, serviceName);

        // setComponent changes the received intent and returns it, so the original action and
        // extras reach the service unchanged.
        startWakefulService(context, intent.setComponent(cn));
    }

}
