// Stand-in for the unavailable com.zxl.baselib base library: date and time text helpers. The
// app's times travel as "yyyy-MM-dd HH:mm:ss" strings.
package com.zxl.baselib.util.time;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private TimeUtil() {
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Parses the text with the pattern; null when it does not match.
     */
    public static Date string2Date(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Full or day-only text to a date; null when it is neither.
     */
    private static Date parse(String time) {
        Date date = string2Date(time, FULL_PATTERN);
        return date != null ? date : string2Date(time, DAY_PATTERN);
    }

    /**
     * The day part, "yyyy-MM-dd", of a time text; "" for an empty one, the text itself when it
     * cannot be read as a date.
     */
    public static String getDayTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parse(time);
        return date == null ? time : date2String(date, DAY_PATTERN);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getTodayDayTime() {
        return date2String(new Date(), DAY_PATTERN);
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentTime() {
        return date2String(new Date(), FULL_PATTERN);
    }

    /**
     * Two digits for a month, day, hour or minute: 3 gives "03", 12 gives "12".
     */
    public static String fixTime(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * True when the end is not before the start. A missing bound, or one that cannot be read,
     * sets no limit.
     */
    public static boolean isTimeOk(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return true;
        }
        Date start = parse(startTime);
        Date end = parse(endTime);
        if (start == null || end == null) {
            return true;
        }
        return !end.before(start);
    }

    /**
     * A short description of a past time: "刚刚" within a minute, "N分钟前" within an hour,
     * "HH:mm" earlier today, "昨天 HH:mm" yesterday, "MM-dd" earlier this year, otherwise
     * "yyyy-MM-dd".
     */
    public static String getTimeDes(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parse(time);
        if (date == null) {
            return time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return (diff / (60 * 1000L)) + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (isSameDay(now, then)) {
            return date2String(date, "HH:mm");
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(yesterday, then)) {
            return "昨天 " + date2String(date, "HH:mm");
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return date2String(date, "MM-dd");
        }
        return date2String(date, DAY_PATTERN);
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
