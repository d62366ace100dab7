/*
 * Gathers the identifiers, app facts, carrier, build fields and screen size that the app reports
 * about the device, reading each from the platform on every call with nothing cached. Most getters
 * turn a missing value into an empty string, so callers can join the results without null checks;
 * the model, product, OS version and build name are passed on as the platform gives them.
 */
package com.letv.bbs.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * What the app reports about the device and itself.
 */
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        // The application context is kept when there is one, so holding this object does not hold
        // on to an activity; the passed context is used only when it has none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The device's id: the Android id, since the IMEI needs a permission the app no longer gets. */
    public String getImei() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getDeviceToken() {
        // The token is the same value getImei returns, so the two always change together.
        return getImei();
    }

    public String getSerialNumber() {
        return Build.SERIAL == null ? "" : Build.SERIAL;
    }

    public String getMacAddress() {
        return "";
    }

    public String getAppName() {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getCarrierName() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // No telephony service, or no operator name (as on a device without a SIM), gives an empty
        // string; the name is asked for twice, once to test and once to return.
        return tm == null || tm.getNetworkOperatorName() == null ? "" : tm.getNetworkOperatorName();
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getProductName() {
        return Build.PRODUCT;
    }

    public String getOsName() {
        return "Android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The system's build name on the maker's own devices, else "". */
    public String getLetvVersion() {
        return CommonUtil.isLetvDevice(context) ? Build.DISPLAY : "";
    }

    public String getScreenResolution() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width first, then height, in pixels as the display currently reports them, e.g.
        // "1080*1920".
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
