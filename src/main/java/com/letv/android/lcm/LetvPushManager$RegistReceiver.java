package com.letv.android.lcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class LetvPushManager$RegistReceiver extends BroadcastReceiver {

    final LetvPushManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String value_command = bundle.getString("value_command");
            int result = bundle.getInt("value_result", -2);
            if ("com.quadatec.stvpush.EXTRA_VALUE_REGISTER".equals(value_command) || "com.quadatec.stvpush.EXTRA_VALUE_REGISTER2".equals(value_command)) {
                manager.onRegistReceive(bundle, result);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER".equals(value_command) || "com.quadatec.stvpush.EXTRA_VALUE_UNREGISTER2".equals(value_command)) {
                manager.onUnRegistReceive(bundle, result);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_BIND_USER".equals(value_command) || "com.quadatec.stvpush.EXTRA_VALUE_UNBIND_USER".equals(value_command)) {
                manager.onBindReceive(bundle, result);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_SUBSCRIBE".equals(value_command)) {
                manager.onSubscribeReceive(bundle, result);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_UNSUBSCRIBE".equals(value_command)) {
                manager.onUnSubscribeReceive(bundle, result);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_QUERY_TOPIC".equals(value_command)) {
                manager.onQuerySubscribeReceive(bundle, result);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_TIMEPUSH".equals(value_command)) {
                manager.onSetTimeReceive(bundle, result);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_PAUSE".equals(value_command)) {
                manager.onPauseReceive(bundle, result);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_RESUME".equals(value_command)) {
                manager.onResumeReceive(bundle, result);
            } else if ("com.quadatec.stvpush.EXTRA_VALUE_GET_APP_STATE".equals(value_command)) {
                manager.onGetAppStateReceive(bundle, result);
            }
        }

    }

    LetvPushManager$RegistReceiver(LetvPushManager pushManager) {
        super();
        manager = pushManager;
    }
}
