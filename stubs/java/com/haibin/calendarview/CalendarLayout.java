// Stands in for haibin CalendarView (com.haibin.calendarview): a small stand-in written for this
// project, holding only the members the app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical container for a CalendarView and the content under it. shrink() folds the
 * calendar to the week on show; expand() opens it to the whole month.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean shrink() {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView == null) {
            return false;
        }
        calendarView.showWeekView();
        return true;
    }

    public boolean expand() {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView == null) {
            return false;
        }
        calendarView.showMonthView();
        return true;
    }

    /** True while the calendar shows the whole month (or has no calendar to fold). */
    public boolean isExpand() {
        CalendarView calendarView = findCalendarView(this);
        return calendarView == null || calendarView.isMonthView();
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
