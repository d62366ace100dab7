/*
 * Gathers device queries for the push service. Several methods just forward to PushSystemUtils,
 * while others ask Android system services directly. getPushComponent picks and caches the package
 * that hosts StvPushService, and checkRunBefore builds on it to refuse work on the main thread,
 * without a network, or when the hosting package is absent. The cached component is static and
 * shared by all callers until refreshPushComponent clears it, so a change in installed packages is
 * seen only after a refresh.
 */
package com.quadatec.stvpush.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.letv.android.lcm.PushException;
import com.letv.android.lcm.utils.PushSystemUtils;
import com.quadatec.stvpush.service.StvPushService;

import java.util.List;

/**
 * Device, network and package helpers of the push service, and the choice of which installed
 * package runs StvPushService.
 */
public class SystemUtils {

    private static final String PUSH_PACKAGE = "com.quadatec.stvpush";
    private static final String META_APP_ID = "STVPUSH_APPID";

    /**
     * Set lazily by getPushComponent; both methods that touch it are synchronized on the class.
     */
    private static ComponentName sPushComponent;

    public static int getSdkVersion() {
        return PushSystemUtils.getSdkVersion();
    }

    public static String getDeviceId(Context context) {
        return PushSystemUtils.getDeviceId(context);
    }

    public static boolean isRunningForeground(Context context, String pkg) {
        return PushSystemUtils.isRunningForeground(context, pkg);
    }

    public static boolean packageExist(Context context, String pkg) {
        return PushSystemUtils.isExistPushApp(context, pkg);
    }

    public static boolean isNetworkAvailable(Context context) {
        return PushSystemUtils.isNetworkConnected(context);
    }

    /**
     * The push app itself runs the service when it is installed; otherwise this app hosts it.
     * The choice is kept until refreshPushComponent.
     */
    public static synchronized ComponentName getPushComponent(Context context) {
        if (sPushComponent == null) {
            // Example: when the push package is installed, every app gets a component in that
            // package. Otherwise an app whose package is p gets p with the same service class, so
            // each app hosts its own copy.
            String pkg = packageExist(context, PUSH_PACKAGE) ? PUSH_PACKAGE : context.getPackageName();
            sPushComponent = new ComponentName(pkg, StvPushService.class.getName());
        }
        return sPushComponent;
    }

    public static synchronized void refreshPushComponent() {
        sPushComponent = null;
    }

    /**
     * Same preconditions as PushSystemUtils.checkRunBefore, but the service may run in any package
     * that hosts it.
     */
    public static void checkRunBefore(Context context) throws PushException {
        // Checked first, so a main-thread call fails with 2000 even when there is also no network.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            throw new PushException(2000, "error_main_thread");
        }
        if (!isNetworkAvailable(context)) {
            throw new PushException(2010, "network is not available");
        }
        // Uses the cached component, so if the chosen package is removed after caching, this
        // throws 2020 until refreshPushComponent is called.
        if (!packageExist(context, getPushComponent(context).getPackageName())) {
            throw new PushException(2020, "server does not exit");
        }
    }

    /**
     * The push app id declared in the manifest's meta-data STVPUSH_APPID, or null.
     */
    public static String getAppId(Context context) throws NameNotFoundException {
        // NameNotFoundException from the package manager propagates to the caller instead of
        // becoming null.
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
        if (info.metaData == null || info.metaData.get(META_APP_ID) == null) {
            return null;
        }
        // String.valueOf handles values of any type; a numeric meta-data value arrives as an
        // Integer, so 123 becomes "123".
        return String.valueOf(info.metaData.get(META_APP_ID));
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (NameNotFoundException e) {
            // Here 0 stands for an unknown version.
            return 0;
        }
    }

    /**
     * Type name of the active network ("WIFI", "MOBILE", ...), or "NONE" without one.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that is active but not available also counts as none.
        if (info == null || !info.isAvailable()) {
            return "NONE";
        }
        return info.getTypeName();
    }

    /**
     * Who provides the network: the Wi-Fi SSID, or the mobile operator, or the network type.
     */
    public static String getNetworkVendor(Context context) {
        String type = getNetworkType(context);
        if ("WIFI".equalsIgnoreCase(type)) {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifi = wm == null ? null : wm.getConnectionInfo();
            if (wifi != null && wifi.getSSID() != null) {
                // Android reports a named SSID wrapped in double quotes; removing all quote
                // characters leaves the plain name.
                return wifi.getSSID().replace("\"", "");
            }
        } else if ("MOBILE".equalsIgnoreCase(type)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getNetworkOperator is the numeric MCC+MNC string; when it is empty, for example when
            // not registered, control falls through to return the type.
            if (tm != null && tm.getNetworkOperator() != null && tm.getNetworkOperator().length() > 0) {
                return tm.getNetworkOperator();
            }
        }
        // Fallback for every other case: "NONE" or "ETHERNET" come back unchanged, as does "WIFI"
        // without a readable SSID.
        return type;
    }

    public static PowerManager.WakeLock getWakeLock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Returned unacquired; the caller must acquire it and release it again.
        return pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "stvpush:wakelock");
    }

    public static boolean isPowerSaveMode(Context context) {
        // isPowerSaveMode exists only from API 21, so older devices always report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isPowerSaveMode();
    }

    /**
     * Whether StvPushService runs in this app's process.
     */
    public static boolean isRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; on newer Android versions only the
        // caller's own services are listed, which still covers this check because only this
        // package is matched.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // Both the class name and the package must match, so a StvPushService run by
                // another package does not count.
                if (StvPushService.class.getName().equals(info.service.getClassName())
                        && context.getPackageName().equals(info.service.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
