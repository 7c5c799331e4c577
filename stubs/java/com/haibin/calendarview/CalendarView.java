// Stands in for haibin CalendarView (com.haibin.calendarview): a small stand-in written for this
// project, holding only the members the app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A month of days in week rows starting on Sunday, under a row of weekday names. Tapping a day
 * selects it; a horizontal swipe shows the previous or next month (or week, in week view).
 * The selection mode comes from the layout attribute select_mode (0 default, 1 single,
 * 2 range, 3 multi); in range mode the first tap picks the start and the next tap on or after
 * it the end, while a tap before the start picks a new start. Days outside setRange cannot be
 * picked.
 */
public class CalendarView extends LinearLayout {

    private static final int SELECT_MODE_RANGE = 2;
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_DISABLED = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFF2196F3;
    private static final int COLOR_IN_RANGE = 0x332196F3;

    /**
     * This is read once from select_mode. Modes 0, 1 and 3 all take the single-day branch of
     * onDayClick, so multi mode keeps one day here, unlike the library, which keeps a set of days
     * in that mode and reports them to a multi-select listener.
     */
    private final int selectMode;
    private final LinearLayout grid;
    private final int touchSlop;

    private int minKey = 19710101;
    private int maxKey = 20551231;
    /** The month on show, month 1-12. */
    private int showYear;
    private int showMonth;
    /** In week view, a day of the week on show. */
    private java.util.Calendar weekDay;
    private boolean monthView = true;

    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;

    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;

    private float downX;
    private float downY;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * This stub passes true only from a tapped day. In the library's default mode, paging to
         * another month also moves the selection and reports it with isClick false.
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * This stub never calls it. The library calls it when a picked range is shorter or longer
         * than the min_select_range or max_select_range limits, which this stub does not read.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        int mode = 0;
        int attrId = context.getResources().getIdentifier("select_mode", "attr", context.getPackageName());
        if (attrs != null && attrId != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
            mode = a.getInt(0, 0);
            a.recycle();
        }
        selectMode = mode;

        LinearLayout weekBar = new LinearLayout(context);
        weekBar.setOrientation(HORIZONTAL);
        // The weekday bar, like weekStart, always begins on Sunday, unlike the library, where the
        // week_start_with attribute can start weeks on Monday or Saturday.
        for (String name : WEEK_NAMES) {
            TextView tv = new TextView(context);
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(COLOR_TEXT);
            tv.setPadding(0, dp(8), 0, dp(8));
            weekBar.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        java.util.Calendar today = java.util.Calendar.getInstance();
        showYear = today.get(java.util.Calendar.YEAR);
        showMonth = today.get(java.util.Calendar.MONTH) + 1;
        weekDay = today;
        render();
    }

    // ---- listeners ----

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    // ---- range and paging ----

    /** The first and last days that can be picked (months 1-12). */
    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = minYear * 10000 + minYearMonth * 100 + minYearDay;
        maxKey = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        int shown = showYear * 100 + showMonth;
        if (shown < minKey / 100) {
            showMonthOf(minYear, minYearMonth);
        } else if (shown > maxKey / 100) {
            showMonthOf(maxYear, maxYearMonth);
        } else {
            render();
        }
    }

    /** Shows the month (or, in week view, the week) of today. */
    public void scrollToCurrent() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        weekDay = today;
        showMonthOf(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1);
    }

    private void showMonthOf(int year, int month) {
        boolean yearChanged = year != showYear;
        boolean monthChanged = yearChanged || month != showMonth;
        showYear = year;
        showMonth = month;
        if (weekDay.get(java.util.Calendar.YEAR) != year || weekDay.get(java.util.Calendar.MONTH) + 1 != month) {
            weekDay = dayOf(year, month, 1);
        }
        render();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    /** Shows the next (+1) or previous (-1) month, or week in week view, within the range. */
    private void page(int step) {
        if (monthView) {
            int index = showYear * 12 + showMonth - 1 + step;
            int year = index / 12;
            int month = index % 12 + 1;
            int target = year * 100 + month;
            if (target < minKey / 100 || target > maxKey / 100) {
                return;
            }
            showMonthOf(year, month);
        } else {
            java.util.Calendar next = (java.util.Calendar) weekDay.clone();
            next.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
            java.util.Calendar first = weekStart(next);
            java.util.Calendar last = (java.util.Calendar) first.clone();
            last.add(java.util.Calendar.DAY_OF_MONTH, 6);
            if (key(last) < minKey || key(first) > maxKey) {
                return;
            }
            weekDay = next;
            showMonthOf(next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH) + 1);
        }
    }

    // ---- month / week view, used by CalendarLayout ----

    boolean isMonthView() {
        return monthView;
    }

    void showWeekView() {
        if (!monthView) {
            return;
        }
        Calendar focus = rangeStart != null ? rangeStart : selected;
        java.util.Calendar today = java.util.Calendar.getInstance();
        if (focus != null && focus.getYear() == showYear && focus.getMonth() == showMonth) {
            weekDay = dayOf(focus.getYear(), focus.getMonth(), focus.getDay());
        } else if (today.get(java.util.Calendar.YEAR) == showYear && today.get(java.util.Calendar.MONTH) + 1 == showMonth) {
            weekDay = today;
        } else {
            weekDay = dayOf(showYear, showMonth, 1);
        }
        monthView = false;
        render();
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(false);
        }
    }

    void showMonthView() {
        if (monthView) {
            return;
        }
        monthView = true;
        render();
        if (viewChangeListener != null) {
            viewChangeListener.onViewChange(true);
        }
    }

    // ---- selection ----

    /** Every day from the range's start through its end; empty until both are picked. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> days = new ArrayList<>();
        if (rangeStart == null || rangeEnd == null) {
            return days;
        }
        java.util.Calendar day = dayOf(rangeStart.getYear(), rangeStart.getMonth(), rangeStart.getDay());
        while (key(day) <= rangeEnd.key()) {
            days.add(toCalendar(day));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        render();
    }

    private void onDayClick(Calendar calendar) {
        boolean outOfRange = calendar.key() < minKey || calendar.key() > maxKey;
        if (selectMode == SELECT_MODE_RANGE) {
            if (outOfRange) {
                if (rangeSelectListener != null) {
                    rangeSelectListener.onCalendarSelectOutOfRange(calendar);
                }
                return;
            }
            boolean isEnd = rangeStart != null && rangeEnd == null && calendar.key() >= rangeStart.key();
            if (isEnd) {
                rangeEnd = calendar;
            } else {
                rangeStart = calendar;
                rangeEnd = null;
            }
            render();
            if (rangeSelectListener != null) {
                rangeSelectListener.onCalendarRangeSelect(calendar, isEnd);
            }
        } else {
            if (outOfRange) {
                if (selectListener != null) {
                    selectListener.onCalendarOutOfRange(calendar);
                }
                return;
            }
            selected = calendar;
            render();
            if (selectListener != null) {
                selectListener.onCalendarSelect(calendar, true);
            }
        }
    }

    // ---- drawing ----

    private void render() {
        grid.removeAllViews();
        java.util.Calendar day;
        int weeks;
        if (monthView) {
            java.util.Calendar first = dayOf(showYear, showMonth, 1);
            day = weekStart(first);
            int cells = first.get(java.util.Calendar.DAY_OF_WEEK) - 1
                    + first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
            weeks = (cells + 6) / 7;
        } else {
            day = weekStart(weekDay);
            weeks = 1;
        }
        int todayKey = key(java.util.Calendar.getInstance());
        for (int w = 0; w < weeks; w++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int i = 0; i < 7; i++) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                boolean inShownMonth = day.get(java.util.Calendar.MONTH) + 1 == showMonth;
                if (monthView && !inShownMonth) {
                    // In month view the neighbouring months' days are left blank, unlike the
                    // library's default month_view_show_mode, which shows them in a paler colour.
                    cell.setText("");
                } else {
                    final Calendar calendar = toCalendar(day);
                    cell.setText(String.valueOf(calendar.getDay()));
                    styleCell(cell, calendar, todayKey);
                    cell.setOnClickListener(v -> onDayClick(calendar));
                }
                row.addView(cell, new LayoutParams(0, dp(44), 1));
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void styleCell(TextView cell, Calendar calendar, int todayKey) {
        int key = calendar.key();
        boolean isSelected;
        boolean inRange = false;
        if (selectMode == SELECT_MODE_RANGE) {
            isSelected = (rangeStart != null && rangeStart.key() == key) || (rangeEnd != null && rangeEnd.key() == key);
            inRange = rangeStart != null && rangeEnd != null && key > rangeStart.key() && key < rangeEnd.key();
        } else {
            isSelected = selected != null && selected.key() == key;
        }
        cell.setSelected(isSelected);
        if (key < minKey || key > maxKey) {
            cell.setTextColor(COLOR_DISABLED);
        } else if (isSelected) {
            cell.setTextColor(Color.WHITE);
            cell.setBackgroundColor(COLOR_SELECTED);
        } else {
            cell.setTextColor(key == todayKey ? COLOR_SELECTED : COLOR_TEXT);
            if (inRange) {
                cell.setBackgroundColor(COLOR_IN_RANGE);
            }
        }
    }

    // ---- swipe between months ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                // The view pages only on a finished swipe of at least 48dp, with no scroll
                // animation, unlike the library, which pages months in a ViewPager that follows
                // the finger.
                if (Math.abs(dx) >= dp(48) && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    page(dx < 0 ? 1 : -1);
                }
                return true;
            default:
                return true;
        }
    }

    // ---- date helpers ----

    private static java.util.Calendar dayOf(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** The Sunday on or before the given day. */
    private static java.util.Calendar weekStart(java.util.Calendar day) {
        java.util.Calendar c = dayOf(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                day.get(java.util.Calendar.DAY_OF_MONTH));
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        return c;
    }

    private static int key(java.util.Calendar c) {
        return c.get(java.util.Calendar.YEAR) * 10000 + (c.get(java.util.Calendar.MONTH) + 1) * 100
                + c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    private static Calendar toCalendar(java.util.Calendar c) {
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
