/*
 * Screen showing a calendar for picking a date range inside a pull-to-refresh container. onCreate
 * inflates the layout, finds the views, registers the activity as the calendar's range-select
 * listener, and gives the swipe layout both the calendar layout and the content view. A pull turns
 * the refresh indicator on and schedules a task that turns it off 3000 ms later; no data is loaded
 * in between.
 */
package com.torravio.ui.activity._n_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.torravio.R;
import com.torravio.widget.calendar.MySwipeRefreshLayout;
import com.zxl.baselib.util.ui.UIUtils;

/**
 * 日历控件范围选择的示例
 */
public class CalendarRangeActivity extends AppCompatActivity implements CalendarView.OnCalendarRangeSelectListener {

    CalendarView mCalendarView;
    CalendarLayout calendarLayout;
    MySwipeRefreshLayout swipe;
    private View frameLayout;


    /**
     * Starts with plain startActivity, so no result comes back to the caller.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, CalendarRangeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_range);
        mCalendarView = findViewById(R.id.calendarView);
        calendarLayout = findViewById(R.id.calendarLayout);
        swipe = findViewById(R.id.swipe);
        frameLayout = findViewById(R.id.frameLayout);
        // Range selections go to this activity through the listener methods below.
        mCalendarView.setOnCalendarRangeSelectListener(this);
        swipe.setCalendarLayout(calendarLayout);
        swipe.setContentView(frameLayout);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Shows the indicator; the delayed task below is what turns it off.
                swipe.setRefreshing(true);
                // Schedules the runnable with a 3000 delay, so the indicator stays visible for
                // about three seconds on each pull.
                UIUtils.postTaskDelay(new Runnable() {
                    @Override
                    public void run() {
                        swipe.setRefreshing(false);
                    }
                }, 3000);
            }
        });
    }

    /**
     * 超出范围
     *
     * @param calendar calendar
     */
    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    /**
     * isEnd tells whether the picked day ends the range rather than starts it.
     */
    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

    }
}
