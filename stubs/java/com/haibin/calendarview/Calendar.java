// Stands in for haibin CalendarView (com.haibin.calendarview): a small stand-in written for this
// project, holding only the members the app calls.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.io.Serializable;
import java.util.GregorianCalendar;

/** One day of the calendar view: year, month (1-12), day and its Chinese lunar-calendar text. */
public class Calendar implements Serializable {

    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private final int year;
    private final int month;
    private final int day;
    private final String lunar;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.lunar = lunarText(year, month, day);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The lunar day (初二, 十五, 廿三...), or the lunar month's name (正月, 闰二月...) on its first day. */
    public String getLunar() {
        return lunar;
    }

    /** yyyymmdd as a number, for ordering days. */
    int key() {
        return year * 10000 + month * 100 + day;
    }

    private static String lunarText(int year, int month, int day) {
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis());
        int lunarMonth = chinese.get(ChineseCalendar.MONTH);
        int lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        if (lunarDay == 1) {
            boolean leap = chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
            return (leap ? "闰" : "") + LUNAR_MONTHS[lunarMonth];
        }
        if (lunarDay == 10) {
            return "初十";
        }
        if (lunarDay == 20) {
            return "二十";
        }
        if (lunarDay == 30) {
            return "三十";
        }
        return LUNAR_DAY_TENS[lunarDay / 10] + LUNAR_DIGITS[lunarDay % 10 - 1];
    }
}
