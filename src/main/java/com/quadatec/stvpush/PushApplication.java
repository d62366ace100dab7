/*
 * Process-wide singleton that sets up push work depending on which package owns the push service
 * component. init asks SystemUtils for that component. A package other than com.quadatec.stvpush
 * gets a check alarm and a re-init receiver. The package that owns the component also loads app
 * info, installs the crash handler, prunes old log files and starts the service.
 */
package com.quadatec.stvpush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import com.quadatec.stvpush.manager.AppInfoManager;
import com.quadatec.stvpush.receiver.AlarmReceiver;
import com.quadatec.stvpush.receiver.StvPushReceiver;
import com.quadatec.stvpush.util.LogUtils;
import com.quadatec.stvpush.util.StorageUtils;
import com.quadatec.stvpush.util.StringUtils;
import com.quadatec.stvpush.util.SystemUtils;

import java.io.File;

public class PushApplication {

    /**
     * Created once; the Context passed to the first getInstance call is the one kept, and contexts
     * passed later are ignored.
     */
    private static PushApplication sInstance;

    private Context mContext;
    /**
     * Held as a field so the registered receiver object lives as long as the singleton.
     */
    private AlarmReceiver mAlarmReceiver = new AlarmReceiver();
    private StvPushReceiver mPushReceiver = new StvPushReceiver();

    private PushApplication(Context context) {
        mContext = context;
    }

    public static synchronized PushApplication getInstance(Context context) {
        if (null == sInstance) {
            sInstance = new PushApplication(context);
        }
        return sInstance;
    }

    public void init() {
        ComponentName componentName = SystemUtils.getPushComponent(mContext);
        LogUtils.i("The push package name is : " +
                componentName.getPackageName());
        // The two checks are independent, so one package can take both branches.
        if (!"com.quadatec.stvpush".equals(componentName.getPackageName())) {
            setCheckRunning(mContext);
            registerCommonReceiver(mContext);
        }
        if (mContext.getPackageName().equals(componentName.getPackageName())) {
            AppInfoManager.initApps(mContext);
            // Installed before handleLog and startService so that crashes during those steps reach
            // the crash file.
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(mContext));
            handleLog();
            Intent intent = new Intent();
            intent.setComponent(componentName);
            mContext.startService(intent);
        }
    }

    private void registerCommonReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        // The action is prefixed with the package name, so it differs for each package that runs
        // this code.
        intentFilter.addAction(context.getPackageName() + ".ACTION_REINIT");
        context.registerReceiver(mAlarmReceiver, intentFilter);
    }

    private void setCheckRunning(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            // Without this flag, broadcasts skip packages in the stopped state, and the check
            // alarm could not reach them.
            intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        intent.setAction(context.getPackageName() + ".ACTION_CHECK_RUNNING");
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each call, so a
        // new alarm replaces any pending one instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // check again in ten minutes
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 600000L,
                pendingIntent);
    }

    /**
     * Keeps only files named as a yyyyMMdd day that is less than seven days old; every other file
     * in the log directory is deleted.
     */
    private void handleLog() {
        String logDir = StorageUtils.getLogDir();
        if (logDir != null) {
            File baseDir = new File(logDir);
            if (baseDir.exists() && baseDir.isDirectory()) {
                File[] files = baseDir.listFiles();
                for (File file : files) {
                    String filename = file.getName();
                    if (filename != null && 8 == filename.length()) {
                        // An eight-character name is parsed as a day, and a result of 0 is treated
                        // as unparseable. The age limit 604800000 ms is 7 × 86400000, so a file
                        // exactly seven days old is already deleted.
                        long time = StringUtils.parseDate(filename, "yyyyMMdd");
                        if (0 == time) {
                            file.delete();
                        } else if (System.currentTimeMillis() - time >=
                                604800000L) {
                            // logs older than seven days are removed
                            file.delete();
                        }
                    } else {
                        file.delete();
                    }
                }
            }
        }
    }
}
