/*
 * Compares a calendar-view date with the device's current date by copying its year, month and day
 * into java.util.Calendar.
 */
package com.torravio.util;

import com.haibin.calendarview.Calendar;

public class CalendarHelper {

    public static boolean isAfterToday(Calendar calendar) {
        java.util.Calendar todayCalendar = java.util.Calendar.getInstance();
        java.util.Calendar curCalendar = java.util.Calendar.getInstance();
        // The month is shifted from 1-based to 0-based, while hour and minute stay at the current
        // time.
        curCalendar.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        // Today gives true, because curCalendar is created later with the same date, so it is not
        // before todayCalendar.
        return !curCalendar.before(todayCalendar);
    }

    public static boolean isYesterDay(Calendar calendar) {
        java.util.Calendar todayCalendar = java.util.Calendar.getInstance();
        todayCalendar.add(java.util.Calendar.DAY_OF_MONTH, -1);
        java.util.Calendar curCalendar = java.util.Calendar.getInstance();
        curCalendar.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        // compare only the date, not the time of day
        return todayCalendar.get(java.util.Calendar.YEAR) == curCalendar.get(java.util.Calendar.YEAR)
                && todayCalendar.get(java.util.Calendar.DAY_OF_YEAR) == curCalendar.get(java.util.Calendar.DAY_OF_YEAR);
    }
}
