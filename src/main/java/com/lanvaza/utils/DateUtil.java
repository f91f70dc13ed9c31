/*
 * Date helpers. Every method except formatIso8601 works in the device's default time zone through
 * a fresh Calendar. The day tests (today, yesterday, tomorrow) reduce both dates to midnight with
 * getStartOfDate and then compare them. The relative day comes from datePlusDay applied to the
 * current time.
 */
package com.lanvaza.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    /**
     * The date as UTC ISO-8601 text, as the API writes dates.
     */
    public static String formatIso8601(Date date) {
        // A new formatter is built on each call. The literal 'Z' is correct only because the zone
        // is set to UTC: 08:00 in UTC+8 is written as "…T00:00:00.000Z".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public static int getFieldOfDate(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /**
     * Whole calendar days from start to end; negative when end comes first.
     */
    public static int getBetweenDays(Date start, Date end) {
        // Both ends are cut to midnight first, so 23:59 on one day to 00:01 on the next counts as
        // 1 day, not 0.
        return (int) TimeUnit.MILLISECONDS.toDays(getStartOfDate(end).getTime() - getStartOfDate(start).getTime());
    }

    public static Date getStartOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getEndOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    public static Date datePlusDay(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adds calendar days and keeps the time of day; month and year ends roll over, so 31
        // January plus 1 gives 1 February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    private static boolean isSameDay(Date date, Date other) {
        // Midnights in the default zone are equal only when both dates fall on the same local day.
        return getStartOfDate(date).equals(getStartOfDate(other));
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isYesterday(Date date) {
        return isSameDay(date, datePlusDay(new Date(), -1));
    }

    public static boolean isTomorrow(Date date) {
        return isSameDay(date, datePlusDay(new Date(), 1));
    }

    public static boolean isThisYear(Date date) {
        // Compares only the year field in the default zone.
        return getFieldOfDate(date, Calendar.YEAR) == getFieldOfDate(new Date(), Calendar.YEAR);
    }
}
