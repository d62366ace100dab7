/*
 * Arms the alarm for RemoteDownloadTaskService. A start with extra "init" replaces any pending
 * alarm with one at the stored init time. That time moves to five minutes from now if it has
 * already passed. Any other start passes the stored remote-download value to
 * RemoteDownloadUtil.setNextDownloadTrigger.
 */
package com.letv.component.upgrade.core.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.letv.component.upgrade.utils.LetvUtil;
import com.letv.component.upgrade.utils.RemoteDownloadUtil;
import com.letv.component.upgrade.utils.UpgradePreferenceUtil;
import com.letv.component.utils.DebugLog;

public class RemoteDownloadService extends Service {
    private String TAG = "RemoteDownloadTaskService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        DebugLog.log(TAG + "onCreate");
    };

    public void onDestroy() {
        DebugLog.log(TAG + "onDestroy");
    }

    public void onStart(Intent intent, int startId) {
        String extra = null;
        // A null intent or a missing extra leaves extra null, which takes the non-init branch.
        if (null != intent && intent.hasExtra("extra")) {
            extra = intent.getStringExtra("extra");
        }
        DebugLog.log(TAG, "onStart=" + extra);
        DebugLog.log(TAG, "remoteTriggertime ="
                + LetvUtil.unixTimeToDate(UpgradePreferenceUtil.getUpgradeThisRemoteDownValue(this)));
        if (null != extra && extra.equals("init")) {
            long rt = UpgradePreferenceUtil.getUpgradeInitTime(this);
            long now = System.currentTimeMillis();
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // 100109 is the request code of the remote download alarm
            PendingIntent operation = PendingIntent.getService(this,
                    100109, new Intent(this,
                            RemoteDownloadTaskService.class), PendingIntent.FLAG_CANCEL_CURRENT);
            // Cancelling with the same component and request code drops any alarm set by an
            // earlier init, so at most one stays pending.
            alarmManager.cancel(operation);
            DebugLog.log(TAG, "cancel" + " requestCode="
                    + 100109);
            // Example: stored rt=1000 and now=5000 give rt=305000, which is saved, so a later init
            // before then reuses it rather than sliding it forward.
            if (now > rt) {
                // schedule five minutes from now
                rt = now + 300000L;
                UpgradePreferenceUtil.setUpgradeInitTime(rt, this);
            }
            DebugLog.log(TAG, "init" + " setNextDownloadTrigger =" + LetvUtil.unixTimeToDate(rt));
            alarmManager.set(AlarmManager.RTC_WAKEUP, rt, operation);
        } else {
            RemoteDownloadUtil.setNextDownloadTrigger(this,
                    UpgradePreferenceUtil.getUpgradeThisRemoteDownValue(this));
        }
    }
}
