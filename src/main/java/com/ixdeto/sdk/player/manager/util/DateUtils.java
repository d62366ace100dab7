/*
 * Turns a date into text using a DateStyle pattern, and reads single calendar fields of a date.
 * Each field getter goes through get, which loads the date into a fresh Calendar in the device's
 * default time zone, so results follow that zone.
 */
package com.ixdeto.sdk.player.manager.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	public static String DateToString(Date date, DateStyle style) {
		// A new formatter is built on every call, so no SimpleDateFormat instance is shared
		// between threads; Locale.US keeps the digits ASCII whatever the device language is.
		return new SimpleDateFormat(style.getValue(), Locale.US).format(date);
	}

	private static int get(Date date, int field) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(field);
	}

	public static int getYear(Date date) {
		return get(date, Calendar.YEAR);
	}

	public static int getMonth(Date date) {
		// Calendar.MONTH counts from 0, so a January date gives 0 + 1 = 1 and a December date
		// gives 12.
		return get(date, Calendar.MONTH) + 1;
	}

	public static int getDay(Date date) {
		return get(date, Calendar.DAY_OF_MONTH);
	}

	public static int getHour(Date date) {
		// HOUR_OF_DAY is the 24-hour clock, so 3 pm gives 15 and midnight gives 0.
		return get(date, Calendar.HOUR_OF_DAY);
	}

	public static int getMinute(Date date) {
		return get(date, Calendar.MINUTE);
	}

	public static int getSecond(Date date) {
		return get(date, Calendar.SECOND);
	}
}
