package com.torravio.widget.calendar;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.haibin.calendarview.CalendarLayout;

/**
 * Pull-to-refresh around a calendar layout and the content under it. A downward pull refreshes
 * only while the calendar is fully open and the content is scrolled to its top; otherwise the pull
 * is left to the calendar (to open it) or to the content (to scroll it).
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private CalendarLayout mCalendarLayout;
    private View mContentView;

    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCalendarLayout(CalendarLayout calendarLayout) {
        this.mCalendarLayout = calendarLayout;
    }

    public void setContentView(View contentView) {
        this.mContentView = contentView;
    }

    @Override
    public boolean canChildScrollUp() {
        if (mCalendarLayout != null && !mCalendarLayout.isExpand()) {
            return true;
        }
        if (mContentView != null) {
            return mContentView.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
