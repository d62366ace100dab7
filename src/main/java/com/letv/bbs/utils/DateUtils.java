package com.letv.bbs.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the forum API, which sends times as seconds since the epoch in text.
 */
public class DateUtils {

    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static String nowSecondsString() {
        return String.valueOf(nowSeconds());
    }

    /**
     * Formats a time in seconds given as text; an empty or non-numeric time gives "".
     * A null pattern means "yyyy-MM-dd HH:mm".
     */
    public static String formatTimestamp(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds) || !TextUtils.isDigitsOnly(seconds)) {
            return "";
        }
        return formatSeconds(Long.parseLong(seconds), pattern);
    }

    public static String formatSeconds(long seconds, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }

    public static String formatNow(String pattern) {
        return formatSeconds(nowSeconds(), pattern);
    }

    public static String formatHourMinute(long seconds) {
        return formatSeconds(seconds, "HH:mm");
    }

    /**
     * Within a minute "刚刚", within an hour "N分钟前", within a day "N小时前", within a year
     * "MM-dd HH:mm", else "yyyy-MM-dd HH:mm". Flag 0 is the only form the screens use.
     */
    public static String formatRelativeTime(Context context, String seconds, int flag) {
        if (TextUtils.isEmpty(seconds) || !TextUtils.isDigitsOnly(seconds)) {
            return "";
        }
        long time = Long.parseLong(seconds);
        long diff = nowSeconds() - time;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (getYearFromSeconds(time) == getYear(-1L)) {
            return formatSeconds(time, "MM-dd HH:mm");
        }
        return formatSeconds(time, "yyyy-MM-dd HH:mm");
    }

    /** The year of a time in milliseconds; -1 means now. */
    public static int getYear(long millis) {
        return calendar(millis).get(Calendar.YEAR);
    }

    public static int getYearFromSeconds(long seconds) {
        return getYear(seconds * 1000);
    }

    /** The day of the year of a time in milliseconds; -1 means now. */
    public static int getDayOfYear(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_YEAR);
    }

    public static int getDayOfYearFromSeconds(long seconds) {
        return getDayOfYear(seconds * 1000);
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        if (millis != -1L) {
            c.setTimeInMillis(millis);
        }
        return c;
    }
}
