/*
 * Reports device, system and app details for one Context. Most values come straight from Build,
 * display metrics, TelephonyManager or PackageManager, and the account user id comes from
 * AccountHelper. The serial number and a vendor release version are read from hidden system
 * properties through reflection, giving null when that lookup fails.
 */
package com.letv.bbs.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.letv.bbs.account.AccountHelper;

import java.lang.reflect.Method;

public class PhoneDevicesUtil {
    WindowManager windowManager;
    TelephonyManager telephonyManager;
    public Context c;

    public PhoneDevicesUtil(Context context) {
        this.c = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    }

    /**
     * 取出设备分辨率
     */
    public String getResolution() {
        // Pixel size as width x height, for example 1080x1920 for a display 1080 pixels wide and
        // 1920 high.
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return w_screen + "x" + h_screen;

    }

    /**
     * 运营商
     */
    public String getCarrier() {
        // Maps four fixed operator codes to three names, two codes sharing one; null or any other
        // code gives the empty string.
        String operatorString = telephonyManager.getSimOperator();
        if (operatorString == null) {
            return "";
        } else if (operatorString.equals("46000") || operatorString.equals("46002")) {
            return "中国移动";
        } else if (operatorString.equals("46001")) {
            return "中国联通";
        } else if (operatorString.equals("46003")) {
            return "中国电信";
        } else {
            return "";
        }
    }

    /**
     * 客户渠道号
     */
    public String getChwm() {
        return "";
    }

    /**
     * 操作系统
     */

    public String getOs() {
        return "Android";
    }

    /**
     * 操作系统版本
     */
    public String getOsversion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 设备串号
     */
    public String getDeviceId() {
        String serialnum = null;
        try {
            // SystemProperties is hidden from the SDK, so its static get(key, default) is found by
            // reflection, and the receiver passed to invoke is ignored for a static method. An
            // unset property yields "unknown", and any failure is swallowed, leaving null.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            serialnum = (String) (get.invoke(c, "ro.serialno", "unknown"));
        } catch (Exception ignored) {

        }
        return serialnum;
    }

    /**
     * 设备IMEI
     */
    public String getImei() {

        // Needs the phone-state permission; without it the telephony call throws
        // SecurityException, which is not caught here.
        return telephonyManager.getDeviceId();
    }

    /**
     * ssouid
     */
    public String getSsoUid() {
        return AccountHelper.getInstance(c).getUserId();
    }

    /**
     * 版本号
     */
    public String getEuiVersion() {
        String euiVersion = null;
        String propKey = "ro.letv.release.version";

        try {
            @SuppressWarnings("rawtypes")
            Class systemProperties = Class.forName("android.os.SystemProperties");
            @SuppressWarnings("unchecked")
            Method getMethod = systemProperties.getDeclaredMethod("get", new Class[]{String.class, String.class});
            getMethod.setAccessible(true);
            euiVersion = (String) getMethod.invoke(systemProperties, new Object[]{propKey, ""});
        } catch (Exception ex) {
        }

        return euiVersion;
    }

    /**
     * 设备型号
     */
    public String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * 设备具体型号
     */
    public String getModel() {
        return Build.MODEL;
    }
    
    public String getVersionName() {
        String versionName = "";
        PackageManager packageManager;
        PackageInfo packInfo = null;
        try {
            packageManager = c.getPackageManager();
            // Looks up this app's own package with no flags; if the lookup throws
            // NameNotFoundException, the empty string is returned.
            packInfo = packageManager.getPackageInfo(c.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }
}
