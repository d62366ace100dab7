/*
 * Static helpers for the login screens. They gather device facts for requests: phone number, IMEI,
 * MAC, local IPv4, cell position, User-Agent and a device fingerprint. Each of these gives "" or
 * an empty GSMInfo instead of throwing when the system refuses. They also read the chosen area
 * from PreferencesManager with a China fallback, and check form input against fixed patterns.
 */
package com.letv.loginsdk.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.letv.loginsdk.LetvLoginSdkManager;
import com.letv.loginsdk.bean.CountryAreaBeanList.CountryAreaBean;
import com.letv.loginsdk.bean.GSMInfo;
import com.letv.loginsdk.db.PreferencesManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.regex.Pattern;

/**
 * Device facts sent with the account requests, the chosen area, and the input rules of the login
 * forms.
 */
public class LetvUtils {
    /** The area used until the user or the server chose one: China, 0086. */
    private static final String DEFAULT_AREA_CODE = "0086";
    /**
     * Used with DEFAULT_AREA_CODE when no short name has been stored.
     */
    private static final String DEFAULT_AREA_SHORT_NAME = "CN";

    /** 6 to 16 characters, no whitespace. */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,16}$");
    /** 2 to 20 letters, digits, Chinese characters, '_' or '-'. */
    private static final Pattern NICKNAME = Pattern.compile("^[\\w\\u4e00-\\u9fa5-]{2,20}$");

    /** Package of the SuperID (face sign-in) app. */
    private static final String SUPERID_PACKAGE = "com.fendetia.facesdk";
    /**
     * One or more ASCII digits, and nothing else.
     */
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");

    /**
     * Whether the account name is a phone number (digits only), which needs an area code.
     */
    public static boolean accountNameFormat(String accountName) {
        // "13800000000" is true, while "+8613800000000", "" and "abc" are false.
        return accountName != null && DIGITS.matcher(accountName).matches();
    }

    public static boolean checkApkExist() {
        Context context = LetvLoginSdkManager.getInstance();
        // False when the SDK has no context yet.
        return context != null && packageIsExist(context, SUPERID_PACKAGE);
    }

    /**
     * The device's cell position (area code and cell id) as far as the system tells it.
     */
    @SuppressLint("MissingPermission")
    public static GSMInfo getGSMInfo() {
        GSMInfo info = new GSMInfo();
        try {
            TelephonyManager tm = (TelephonyManager) LetvLoginSdkManager.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            CellLocation location = tm.getCellLocation();
            // Only GSM cells fill lac and cid. Other cell types leave the defaults of GSMInfo.
            if (location instanceof GsmCellLocation) {
                info.lac = ((GsmCellLocation) location).getLac();
                info.cid = ((GsmCellLocation) location).getCid();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static boolean passwordFormat(String password) {
        // "abc123" matches, while "abc 123" (space) and a 17-character password do not.
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean nickNameFormat(String nickName) {
        // Without the UNICODE flag, \w means only [A-Za-z0-9_]. So "a_李" matches, while "a" (too
        // short) and "a.b" (dot) do not.
        return nickName != null && NICKNAME.matcher(nickName).matches();
    }

    public static boolean checkURL(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * The area chosen last (its phone code as id, its flag and short name), China when none was.
     */
    public static CountryAreaBean getCurrentAreaInfo() {
        PreferencesManager preferences = PreferencesManager.getInstance();
        CountryAreaBean bean = new CountryAreaBean();
        String code = preferences.getCurrentAreaCode();
        String shortName = preferences.getCurrentAreaShortName();
        // The code and short name fall back separately. The image address has no fallback and may
        // be empty.
        bean.setCountryAreaId(TextUtils.isEmpty(code) ? DEFAULT_AREA_CODE : code);
        bean.setCountryShortName(TextUtils.isEmpty(shortName) ? DEFAULT_AREA_SHORT_NAME : shortName);
        bean.setCountryAreaImage(preferences.getCurrentAreaImageUrl());
        return bean;
    }

    public static boolean hasPermission(Context context, String permission) {
        // True if the calling process or this app holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean packageIsExist(Context context, String packageName) {
        try {
            // getPackageInfo throws for a package that is not installed, which gives false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getNativePhoneNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Gives "" when there is no telephony service, no number or no permission.
            return tm == null ? "" : BaseTypeUtils.ensureStringValidate(tm.getLine1Number());
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            // A null SDK context throws here and is caught, giving "".
            TelephonyManager tm = (TelephonyManager) LetvLoginSdkManager.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? "" : BaseTypeUtils.ensureStringValidate(tm.getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress() {
        try {
            // A missing Wi-Fi service or connection info throws and gives "".
            WifiManager wifi = (WifiManager) LetvLoginSdkManager.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return BaseTypeUtils.ensureStringValidate(wifi.getConnectionInfo().getMacAddress());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in the order the interfaces are listed.
            // IPv6 addresses are skipped, and the result is "" when none is found.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                for (Enumeration<InetAddress> addresses = en.nextElement().getInetAddresses(); addresses.hasMoreElements(); ) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * The User-Agent the host stored, else one made of the device's model and system.
     */
    public static String getUa() {
        String ua = PreferencesManager.getInstance().getUA();
        if (TextUtils.isEmpty(ua)) {
            // Example: platName + " (Android 9; " + Build.MODEL + ")".
            ua = LetvLoginSdkManager.platName + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
        }
        return ua;
    }

    /**
     * Device fingerprint: MD5 of the IMEI, the MAC address and the Android id.
     */
    @SuppressLint("HardwareIds")
    public static String generateDeviceId(Context context) {
        // Only the Android id uses the given context; IMEI and MAC use the SDK context.
        String androidId = context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Joined without separators before hashing. The fingerprint changes whenever one of the
        // three values changes, for example when a permission is granted.
        return MD5.toMd5(getIMEI() + getMacAddress() + BaseTypeUtils.ensureStringValidate(androidId));
    }

    public static String generate_DeviceId() {
        // Same fingerprint, using the SDK's own context.
        return generateDeviceId(LetvLoginSdkManager.getInstance());
    }
}
