/*
 * Formats dates for display in the app's locale: a 24-hour clock time, a label relative to today
 * built from string resources, or a date pattern. suitableDataToString picks the label and hands
 * the text to formatWeek or formatDate, and formatDate reads the locale from the application
 * resources.
 */
package com.lanvaza.plant.utils;

import android.content.Context;
import android.content.res.Resources;

import com.lanvaza.app.AppWrapper;
import com.lanvaza.plant.R;
import com.lanvaza.utils.CalendarUtil;
import com.lanvaza.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {

    public static final String TIME_FORMAT_24 = "HH:mm";

    /**
     * A null date gives null; a time of 21:05 stays "21:05" rather than a 12-hour form.
     */
    public static String timeFormat24(Date date) {
        return date == null ? null : formatDate(date, TIME_FORMAT_24);
    }

    /**
     * Describes date relative to today: today, yesterday or tomorrow, then a last, this or next
     * week label, else a date with or without the year. The time is appended only when withTime is
     * set and the time is not exactly 00:00, which counts as date-only. A null date returns null.
     */
    public static String suitableDataToString(Date date, Context context, boolean withTime) {
        if (date == null) {
            return null;
        }
        String dateString;
        Calendar cal = CalendarUtil.getStartOfToday();
        // Moves to the first day of the current week as the calendar's locale defines it; one week
        // later marks where next week begins.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        long beginOfThisWeek = cal.getTimeInMillis();
        cal.add(Calendar.WEEK_OF_YEAR, 1);
        long beginOfNextWeek = cal.getTimeInMillis();
        int hour = DateUtil.getFieldOfDate(date, Calendar.HOUR_OF_DAY);
        int minute = DateUtil.getFieldOfDate(date, Calendar.MINUTE);

        Date beginOfToday = DateUtil.getStartOfDate(new Date());
        Date endOfToday = DateUtil.getEndOfDate(new Date());
        // The last-week and next-week windows reach seven days from today, not whole calendar
        // weeks: with weeks starting Sunday and today a Wednesday, last Thursday falls in last
        // week while the Tuesday before it is formatted as a plain date.
        long beginOfLastWeek = DateUtil.datePlusDay(beginOfToday, -7).getTime();
        long endOfNextWeek = DateUtil.datePlusDay(endOfToday, 7).getTime();
        long time = date.getTime();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this gives 0 to 6 and each week
        // label array is read Sunday first.
        int indexWeek = DateUtil.getFieldOfDate(date, Calendar.DAY_OF_WEEK) - 1;
        String HHmm = "";
        if (withTime && !(hour == 0 && minute == 0)) {
            HHmm = timeFormat24(date);
        }

        if (DateUtil.isToday(date)) {
            // With an empty HHmm the label keeps a trailing space from the "%s %s" pattern.
            dateString = String.format("%s %s", context.getString(R.string.today), HHmm);
        } else if (DateUtil.isYesterday(date)) {
            dateString = String.format("%s %s", context.getString(R.string.yesterday), HHmm);
        } else if (DateUtil.isTomorrow(date)) {
            dateString = String.format("%s %s", context.getString(R.string.tomorrow), HHmm);
        } else if (time >= beginOfLastWeek && time < beginOfThisWeek) {
            String[] weeks = context.getResources().getStringArray(R.array.date_last_week);
            dateString = formatWeek(indexWeek, weeks, HHmm);
        } else if (time >= beginOfThisWeek && time < beginOfNextWeek) {
            String[] weeks = context.getResources().getStringArray(R.array.date_this_week);
            dateString = formatWeek(indexWeek, weeks, HHmm);
        } else if (time >= beginOfNextWeek && time <= endOfNextWeek) {
            String[] weeks = context.getResources().getStringArray(R.array.date_next_week);
            dateString = formatWeek(indexWeek, weeks, HHmm);
        } else {
            // Dates outside the three week windows drop the year only when they fall in the
            // current year.
            if (DateUtil.isThisYear(date)) {
                if (withTime && !(hour == 0 && minute == 0)) {
                    dateString = formatDate(date, context.getString(R.string.format_date_time_without_year));
                } else {
                    dateString = formatDate(date, context.getString(R.string.format_date_without_year));
                }
            } else if (withTime && !(hour == 0 && minute == 0)) {
                dateString = formatDate(date, context.getString(R.string.format_date_and_time));
            } else {
                dateString = formatDate(date, context.getString(R.string.format_date));
            }
        }
        return dateString;

    }

    private static String formatWeek(int indexWeek, String[] weeks, String HHmm) {
        // Each array entry is a format pattern whose %s receives HHmm, which may be empty.
        return String.format(weeks[indexWeek], HHmm);
    }

    public static String formatDate(Date date, String formatStr) {
        String dateResult = null;
        Resources resources = AppWrapper.getInstance().getAppContext().getResources();
        // Month and day names follow the locale of the application's resources.
        Locale locale = resources.getConfiguration().locale;
        if (date != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr, locale);
            // A failure while formatting is printed and leaves the result null, as a null date
            // does.
            try {
                dateResult = dateFormat.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dateResult;
    }
}
