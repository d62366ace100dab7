/*
 * Reacts to package removal, connectivity and power-save broadcasts. Network and power-save
 * changes both forward the same net-changed extra to the push service. Removal of the package that
 * hosts the running push service schedules a delayed reinit alarm, which AlarmReceiver handles. A
 * true uninstall of a known push app is reported to StvPushService.
 */
package com.quadatec.stvpush.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;

import com.quadatec.stvpush.manager.AppInfoManager;
import com.quadatec.stvpush.model.AppEntity;
import com.quadatec.stvpush.service.StvPushService;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.SystemUtils;

import java.util.Random;

/**
 * STV Push系统接收响应器
 *
 *
 */
public class StvPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.v(context.getPackageName() + " receiver Broadcast Action : " + action);
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            handleRemove(context, intent);
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // 更新网络状态
            ComponentName cn = SystemUtils.getPushComponent(context);
            // The service is started only when the current push component's package name differs
            // from this string.
            if (!"com.quadatec.stvpush.ACTION_SERVICE_PUSH".equals(cn.getPackageName())) {
                Intent intentService = new Intent();
                intentService.setComponent(cn);
                intentService.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_NET_CHANGED");
                context.startService(intentService);
            }
        } else if ("android.os.action.POWER_SAVE_MODE_CHANGED".equals(action)) {
            // 更新Push状态
            Intent intentService = new Intent(context, StvPushService.class);
            // Power-save changes reuse the net-changed value, so the service handles both events
            // the same way.
            intentService.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_NET_CHANGED"); // 复用的状态传递
            context.startService(intentService);
        }
    }

    /**
     * Remove操作的处理（主要处理APP卸载时，可能出现: APP被删除, 数据No Clear, 重装后数据被重写）
     * 
     * @param context
     * @param intent
     */
    private void handleRemove(Context context, Intent intent) {
        // 本身不予处理
        if ("com.quadatec.stvpush".equals(SystemUtils.getPushComponent(context).getPackageName())) {
            return;
        }

        Bundle extras = intent.getExtras();
        String pkgName = intent.getDataString();
        if (pkgName == null) {
            return;
        }
        // The data string has the form package:<name>, so stripping the prefix leaves the bare
        // package name to compare and look up.
        pkgName = pkgName.replace("package:", ""); // 获取PKG的组件名
        // 当前运行的Push 卸载时的处理
        ComponentName pushComponent = SystemUtils.getPushComponent(context);
        LogUtils.i("pkg:" + pkgName + "   pushcomp:"+pushComponent.getPackageName());
        if (pushComponent != null && pkgName != null
                && pushComponent.getPackageName().equals(pkgName)) {
            LogUtils.i("The app of running push service is removed.");
            SystemUtils.refreshPushComponent();
            // 随机延迟后重新初始化新的PUSH Service
            Random rand = new Random();
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pIntent = PendingIntent.getBroadcast(context,
                    0,
                    new Intent(context.getPackageName() + ".ACTION_REINIT"),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // Reinit waits a random 0 to 2999 ms. Request code 0 with FLAG_UPDATE_CURRENT means
            // repeated removals replace one pending alarm rather than stacking several.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()
                    + rand.nextInt(3000), pIntent);
        }

        // 更新的APP卸载时的处理
        boolean remove = extras.getBoolean(Intent.EXTRA_REPLACING);
        LogUtils.v("Receiver Broadcast Action : remove replacing=" + remove);
        if (!remove) {
            // Only packages known to AppInfoManager are reported, sent with their app id and
            // registration id; app_key is always sent empty.
            AppEntity delApp = AppInfoManager.getAppByPkg(pkgName);
            if (delApp != null) {
                LogUtils.i("remove package name is " + pkgName);
                Intent intentService = new Intent(context, StvPushService.class);
                intentService.putExtra("extra_push", "com.quadatec.stvpush.EXTRA_VALUE_REMOVE_PKG");
                intentService.putExtra("app_id", delApp.getAppId());
                intentService.putExtra("pkg", pkgName);
                intentService.putExtra("app_key", "");
                intentService.putExtra("value_regid", delApp.getRegId());
                context.startService(intentService);
            }
        }
    }
}
