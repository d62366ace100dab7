/*
 * Converts between epoch milliseconds and date text in a caller-given pattern, using the US locale
 * and the default time zone.
 */
package com.quadatec.stvpush.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers for log file names, crash files and message timestamps.
 */
public class StringUtils {

    /**
     * Epoch milliseconds of text in the given pattern, or 0 when it is null or does not parse.
     */
    public static long parseDate(String text, String pattern) {
        if (text == null) {
            return 0;
        }
        // A new formatter is built per call because SimpleDateFormat is not thread-safe; an
        // invalid pattern throws IllegalArgumentException, which is not caught here.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Strict parsing rejects out-of-range fields; a month of 13, for example, gives 0 instead
        // of rolling into the next year.
        format.setLenient(false);
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatDate(long time, String pattern) {
        // Uses the default time zone, as parseDate does, so formatting and then parsing with the
        // same pattern returns the time truncated to that pattern's precision.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }
}
