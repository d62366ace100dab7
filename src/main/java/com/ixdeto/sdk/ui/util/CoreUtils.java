/*
 * Static helpers that read device and app facts from Android system services for a given Context:
 * the app's version name, the SIM operator name, the device and subscriber ids, the Android id,
 * and a short label for the current network. Each call looks up its service again, and no state is
 * kept between calls. The network label uses both the connectivity service and the telephony
 * service. Wi-Fi is reported directly, while any other active connection is labelled by an
 * operator name, taken from the subscriber id prefix, followed by a radio generation.
 */
package com.ixdeto.sdk.ui.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class CoreUtils {
    /**
     * Looks up this app's own package with no extra flags. The result is the empty string only
     * when that lookup throws NameNotFoundException, and it may be null when the package declares
     * no version name.
     */
    public static String getVersion(Context context) {
        String version = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;

        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Reads the operator name straight from the telephony service, with no null-context check,
     * unlike the id getters below.
     */
    public static String getSimOperatorName(Context mContext) {
        TelephonyManager mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = mTelephonyManager.getSimOperatorName();
        return simOperator;

    }

    @SuppressLint("MissingPermission")
    public static String getIMEI(Context mContext) {
        // A null context yields an empty string, but the device id returned for a valid context
        // may still be null, as it is when the phone-state permission is missing.
        if (mContext == null) return "";
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = null;
        try {
            imei = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        return imei;
    }

    @SuppressLint("MissingPermission")
    public static String getIMSI(Context mContext) {
        // As in getIMEI, a null context gives the empty string, but here the call is not wrapped
        // in a try block, so any exception it throws reaches the caller.
        if (mContext == null) return "";
        TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        @SuppressLint("MissingPermission") String imei = telephonyManager.getSubscriberId();

        return imei;
    }

    public static String getUdid(Context mContext) {

        // Returns the ANDROID_ID value from secure settings; there is no null-context guard, so
        // the context must be non-null.
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Picks a label in a fixed order: "unkwon" for a null context, "NO" when there is no active
     * network or it is not available, "WIFI" for a Wi-Fi connection, "unkwon" again when the
     * subscriber id is null, and otherwise an operator name followed by "2G", "3G" or "4G".
     */
    public static String getNetTypeInEnString(Context context) {
        String netTypeName = null;
        if (context == null) {
            netTypeName = "unkwon";

        } else {
            ConnectivityManager connManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netTypeName = "WIFI";

                } else { // mobile
                    TelephonyManager telephonyManager = (TelephonyManager) context
                            .getSystemService(Context.TELEPHONY_SERVICE);
                    String operatorCode = telephonyManager.getSubscriberId();
                    if (null == operatorCode) {
                        netTypeName = "unkwon";
                    } else {
                        // The operator name stays empty when the subscriber id matches none of the
                        // listed prefixes, so the result is then just the generation, such as
                        // "3G".
                        String operatorName = "";
                        if (operatorCode.startsWith("46000")
                                || operatorCode.startsWith("46002")|| operatorCode.startsWith("46007")) { // chinamobile
                            operatorName = "ChinaMobile";
                        } else if (operatorCode.startsWith("46001")|| operatorCode.startsWith("46006")) { // chinaunicom
                            operatorName = "ChinaUnicom";
                        } else if (operatorCode.startsWith("46003")|| operatorCode.startsWith("46005")|| operatorCode.startsWith("46011")) { // chinatelecom
                            operatorName = "ChinaTelecom";
                        }
                        // For example, a subscriber id starting "46001" on NETWORK_TYPE_UMTS gives
                        // "ChinaUnicom3G", and one starting "46003" on NETWORK_TYPE_LTE gives
                        // "ChinaTelecom4G".
                        switch (telephonyManager.getNetworkType()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                                netTypeName = operatorName + "2G";

                                break;
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                netTypeName = operatorName + "2G";

                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                                netTypeName = operatorName + "3G";

                                break;
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                                netTypeName = operatorName + "3G";

                                break;
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                                netTypeName = operatorName + "2G";

                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                netTypeName = operatorName + "3G";
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                netTypeName = operatorName + "4G";

                                break;
                            // Any network type not listed above, including an unknown type, is
                            // labelled "4G".
                            default:
                                netTypeName = operatorName + "4G";
                                break;

                        }
                    }

                }

            } else {
                netTypeName = "NO";
            }
        }
        return netTypeName;
    }
}
