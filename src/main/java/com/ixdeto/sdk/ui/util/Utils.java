/*
 * Stateless helpers for pixel sizes, system bar heights, brightness, storage and network checks,
 * time and count formatting, and name colours. There is one piece of shared state: a static flag
 * set by setStartRecordingState, which hasVoicePermissionOps combines with the RECORD_AUDIO
 * permission check. The formatters create a new SimpleDateFormat per call and use Locale.US, so
 * digits come out in ASCII whatever the device language.
 */
package com.ixdeto.sdk.ui.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Screen, network, time and number helpers of the live UI.
 */
public class Utils {

    /** Colours a chat name gets, chosen by its uid. */
    private static final int[] NAME_COLORS = {0xFFFB8C00, 0xFF29B6F6, 0xFF66BB6A, 0xFFEC407A, 0xFFAB47BC, 0xFFFFCA28};

    /**
     * Starts false, so hasVoicePermissionOps returns false until setStartRecordingState(true) is
     * called, even with the permission granted.
     */
    private static boolean sStartRecording;

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dipToPx(Context context, float dip) {
        // The cast truncates: 3 dip at density 1.5 is 4.5 pixels and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, float dip) {
        // Same result as dipToPx, since it calls the same code.
        return dipToPx(context, dip);
    }

    /** Height of the navigation bar the system reserves, 0 when there is none. */
    public static int getNavigationBarHeight(Context context) {
        // The value comes from the framework dimension, so it is non-zero wherever the system
        // defines navigation_bar_height, even if no bar is showing; it is 0 only when that
        // resource is absent.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The status bar height from the window's visible frame. */
    public static int getStatusHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame's top is 0 before layout or when the status bar is hidden, so the
        // system dimension is used instead.
        return frame.top > 0 ? frame.top : getRealStatusBarHeight(activity);
    }

    /** The status bar height the system defines. */
    public static int getRealStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The screen brightness, 0 to 255. */
    public static float getScreenBrightness(Activity activity) {
        // Reads the system setting, falls back to 125 when it is missing, and widens the int to
        // float.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    /** Sets this window's brightness, 0 to 255. */
    public static void setScreenBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dividing by 255f gives the window's 0 to 1 scale, so 128 becomes about 0.502. A negative
        // argument makes screenBrightness negative, which hands brightness back to the system
        // setting.
        lp.screenBrightness = brightness / 255f;
        activity.getWindow().setAttributes(lp);
    }

    public static boolean isSdcardExist() {
        // True only for MEDIA_MOUNTED; a read-only mount reports MEDIA_MOUNTED_READ_ONLY and gives
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and that is read as
        // not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWiFiActive(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A connected mobile or other network gives false; only a connected Wi-Fi default network
        // gives true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Records whether a probe recording could start. */
    public static void setStartRecordingState(boolean started) {
        sStartRecording = started;
    }

    /** Whether the microphone may be used: granted, and the probe recording started. */
    public static boolean hasVoicePermissionOps(Context context) {
        // Both conditions are required: a granted permission alone returns false until the flag is
        // set.
        return sStartRecording && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The current time, "yyyy-MM-dd HH:mm:ss ", as log lines begin. */
    public static String getTimeNow() {
        // SimpleDateFormat is not thread-safe, so each call builds its own. The trailing space
        // lets a message be appended directly, and the device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ", Locale.US).format(new Date());
    }

    /** A time in milliseconds as "yyyy-MM-dd HH:mm"; the text itself when it is no number. */
    public static String timeLToStr(String millis) {
        try {
            // Long.parseLong(null) also throws NumberFormatException, so null comes back as null,
            // and "abc" comes back as "abc".
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(Long.parseLong(millis)));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /** Seconds as "mm:ss", or "hh:mm:ss" from an hour on. */
    public static String durationTimeToSeekBarStr(String seconds) {
        // Example: "3725" gives h 1, m 2, s 5 and "01:02:05", while "125" gives "02:05". A
        // non-numeric string throws NumberFormatException to the caller.
        long total = Long.parseLong(seconds);
        long h = total / 3600, m = total % 3600 / 60, s = total % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** The current position in the format of the total: with hours when the total has them. */
    public static String durationTimeToSeekBarStr(String seconds, String totalSeconds) {
        long total = Long.parseLong(seconds);
        // The hour field depends on the total, not on the position: ("125", "3725") gives
        // "00:02:05", while ("125", "600") gives "02:05".
        if (Long.parseLong(totalSeconds) < 3600) {
            return durationTimeToSeekBarStr(seconds);
        }
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60);
    }

    /** A count with thousands as K: 999, 1.2K. */
    public static String numToStrK(int num) {
        if (num < 1000) {
            return String.valueOf(num);
        }
        // Examples: 1234 gives "1.2K", and 999999 is 999.999 and comes out as "1000.0K". Negative
        // counts are below 1000 and so are returned unformatted.
        return String.format(Locale.US, "%.1fK", num / 1000f);
    }

    /** A count with ten thousands as 万: 9999, 1.2万. */
    public static String numToStrW(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // Example: 12345 gives "1.2万", and 99999 rounds to "10.0万".
        return String.format(Locale.US, "%.1f万", num / 10000f);
    }

    /** The colour of a chat name: the same uid always gets the same colour. */
    public static int getNameColor(String uid) {
        if (uid == null) {
            return Color.WHITE;
        }
        // Masking the sign bit keeps the index in 0 to 5 even for negative hash codes. For
        // example, "a" hashes to 97 and 97 % 6 = 1, which picks the second colour.
        return NAME_COLORS[(uid.hashCode() & 0x7fffffff) % NAME_COLORS.length];
    }
}
