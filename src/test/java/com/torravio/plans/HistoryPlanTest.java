/*
 * Drives the plan history screen: it loads every past plan, narrows the list to one day and then
 * to a range by tapping calendar cells, clears the pick, and opens a row's detail. tapDay swipes
 * the calendar to the target month when needed and clicks the day cell that cell finds. rows reads
 * each visible row's text through TodayPlanTest.rowText, leaving out adapter footers. After each
 * tap the test waits with idleUntil for the expected row count, because the list changes after the
 * tap returns rather than during it.
 */
package com.torravio.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity._n_manage.HistoryPlanActivity;
import com.torravio.ui.activity._n_manage.PlanDetailActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** History by one day or a range picked in the calendar; a row opens its detail. */
public class HistoryPlanTest extends AppTest {

    /** Taps the day in the calendar, swiping to its month first when another is on show. */
    private static void tapDay(HistoryPlanActivity a, LocalDate day) {
        // The month header reads "year.month", and split takes a regex, so the dot is escaped; an
        // unescaped "." would match every character and leave no parts.
        CalendarView cv = a.findViewById(R.id.calendarView);
        String[] shown = ((TextView) a.findViewById(R.id.tvCurrMonth)).getText().toString().split("\\.");
        // Months are counted as year*12+month, so a year boundary compares correctly. For example,
        // a target of month 3 while "Y.4" is shown gives -1. Integer.compare only yields -1, 0 or
        // 1, so at most one month is swiped.
        int step = Integer.compare(day.getYear() * 12 + day.getMonthValue(), Integer.parseInt(shown[0]) * 12 + Integer.parseInt(shown[1]));
        if (step != 0) {
            long t = SystemClock.uptimeMillis();
            // The finger goes down at 500+400*step and up at 500-400*step, 50 ms later. For step 1
            // it moves from x=900 to x=100, and for step -1 from 100 to 900, so the swipe
            // direction follows the sign.
            cv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500 + 400 * step, 50, 0));
            cv.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500 - 400 * step, 50, 0));
        }
        // A target two or more months away from the shown month fails here, since only one swipe
        // was made. The month is compared without zero padding.
        assertEquals(day.getYear() + "." + day.getMonthValue(), ((TextView) a.findViewById(R.id.tvCurrMonth)).getText().toString());
        // The day number alone picks the cell, and cell returns the first clickable match in
        // depth-first order.
        cell(cv, String.valueOf(day.getDayOfMonth())).performClick();
    }

    /**
     * Depth-first search for a clickable TextView with exactly this text; it returns null when
     * none exists. contentEquals is used because getText returns a CharSequence, which may be a
     * Spanned and would never equal a String.
     */
    private static View cell(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = cell(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> rows(HistoryPlanActivity a) {
        RecyclerView rv = a.findViewById(R.id.rvPlanItem);
        List<String> out = new ArrayList<>();
        // BaseQuickAdapter counts footer views in getItemCount, so they are subtracted; otherwise
        // rowText would be asked for footer positions.
        int n = rv.getAdapter().getItemCount() - ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getFooterLayoutCount();
        for (int i = 0; i < n; i++) out.add(TodayPlanTest.rowText(a, R.id.rvPlanItem, i));
        return out;
    }

    @Test
    public void dayAndRangeFilterTheListAndRowOpensDetail() {
        signIn(1);
        LocalDate today = LocalDate.now();
        HistoryPlanActivity history = start(HistoryPlanActivity.class);
        idleUntil(() -> history.findViewById(R.id.refreshLayout).isShown());
        // With nothing picked, all six past plans are listed.
        assertEquals(6, rows(history).size());

        tapDay(history, today.minusDays(1));
        idleUntil(() -> rows(history).size() == 3);
        List<String> day = rows(history);
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which the first row of yesterday's
        // list is expected to contain.
        assertTrue(day.toString(), day.get(0).contains("采购订单跟进") && day.get(0).contains(today.minusDays(1).toString())
                && day.get(1).contains("供应商资质审核") && day.get(2).contains("库存盘点"));
        // With a single day picked, only the start marker rlMin is shown. The server's request log
        // is the failure message.
        assertTrue(server.requests.toString(), history.findViewById(R.id.rlMin).isShown() && !history.findViewById(R.id.rlMax).isShown());

        // a day before the start picks a new start; the next tap on or after it ends the range
        tapDay(history, today.minusDays(5));
        // Five days ago lies before yesterday, so it becomes the new start and the list holds only
        // that day's single plan.
        idleUntil(() -> rows(history).size() == 1);
        tapDay(history, today.minusDays(3));
        // Three days ago lies after the start, so it closes the range of five to three days ago,
        // which holds two plans.
        idleUntil(() -> rows(history).size() == 2);
        assertTrue(rows(history).toString(), rows(history).get(0).contains("月度采购计划编制") && rows(history).get(1).contains("入库验收"));
        assertTrue(history.findViewById(R.id.rlMax).isShown());

        // tapping a picked day again clears the pick: every past plan again
        tapDay(history, today.minusDays(3));
        // The list returns to all six plans.
        idleUntil(() -> rows(history).size() == 6);
        assertFalse(history.findViewById(R.id.rlMin).isShown());

        // Row 2 of the unfiltered list is expected to be a plan that could not be finished; its
        // reason shows on the detail screen.
        TodayPlanTest.row(history, R.id.rvPlanItem, 2).performClick();
        PlanDetailActivity detail = next(history, PlanDetailActivity.class);
        idleUntil(() -> screen(detail).contains("部分部门需求未提交，计划顺延。"));
        assertTrue(screen(detail), screen(detail).contains("不能完成原因：") && screen(detail).contains("历史计划详情"));
    }
}
