package com.lanvaza.utils;

import java.util.Calendar;

public class CalendarUtil {

    /**
     * One value per calendar day: the year times 1000 plus the day of the year.
     */
    public static long getDay(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
    }

    public static Calendar getStartOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
