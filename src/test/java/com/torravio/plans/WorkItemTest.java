/*
 * Covers the work-item list. Ticked items, with their days, become today's plans. A batch that
 * holds an item already planned today is refused. A row opens that item's detail. setDays sets one
 * row's days through the dialog, and plan reads "workItemId:predictTime" of the schedule at an
 * index. After the refused batch the table still holds 13 schedules, and after the accepted
 * two-item batch it holds 15.
 */
package com.torravio.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity._n_manage.DailyPlanActivity;
import com.torravio.ui.activity._n_manage.WorkItemActivity;
import com.torravio.ui.activity._n_manage.WorkItemDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My work items: days for ticked items, made today's plan; a work item's detail. */
public class WorkItemTest extends AppTest {

    /** Sets the days of row i in the SetDieTimeDialog. */
    private static void setDays(WorkItemActivity a, int i, String days) {
        // This is the same dialog step as RelatedPlanTest.setDays, fixed to the rvPlanItem list.
        TodayPlanTest.row(a, R.id.rvPlanItem, i).findViewById(R.id.llTime).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.etNum)).setText(days);
        d.findViewById(R.id.tvEnsure).performClick();
    }

    /**
     * Reads by table index, so indexes 13 and 14 are the two schedules this test adds.
     */
    private static String plan(int i) {
        com.google.gson.JsonObject sc = server.table("schedules").get(i).getAsJsonObject();
        return sc.get("workItemId") + ":" + sc.get("predictTime");
    }

    @Test
    public void tickedItemsWithDaysBecomeTodaysPlanAndRowOpensDetail() {
        signIn(1);
        WorkItemActivity items = start(WorkItemActivity.class);
        // Ten work items are listed.
        idleUntil(() -> ((RecyclerView) items.findViewById(R.id.rvPlanItem)).getAdapter().getItemCount() == 10);
        click(items, R.id.btnMakePlan);
        assertEquals("请选择工作项", ShadowToast.getTextOfLatestToast());

        setDays(items, 4, "0");
        // Zero days is refused with a toast. The test then closes the dialog itself before opening
        // it again with 2.
        assertEquals("输入有效天数", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        setDays(items, 4, "2");
        // The row now shows its days next to the title.
        assertEquals("月度采购计划编制 2天", TodayPlanTest.rowText(items, R.id.rvPlanItem, 4));
        TodayPlanTest.row(items, R.id.rvPlanItem, 4).findViewById(R.id.checkbox).performClick();
        // Row 6 is ticked without any days set.
        TodayPlanTest.row(items, R.id.rvPlanItem, 6).findViewById(R.id.checkbox).performClick();
        click(items, R.id.btnMakePlan);
        idleUntil(() -> server.table("schedules").size() == 15);
        // Row 4 becomes item 5 with 2 days, and row 6 becomes item 7 with the default of 1 day.
        assertEquals("5:2 7:1", plan(13) + " " + plan(14));

        DailyPlanActivity daily = start(DailyPlanActivity.class);
        // The daily list now has seven rows: the five earlier plans plus the two new ones.
        idleUntil(() -> ((RecyclerView) daily.findViewById(R.id.rvDailyPlan)).getAdapter().getItemCount() == 7);
        assertEquals("月度采购计划编制 未开始 期限： 2天 开始工作", TodayPlanTest.rowText(daily, R.id.rvDailyPlan, 5));
        // A plan of 1 day shows "今天" as its deadline, where the 2-day plan shows "2天".
        assertEquals("合同归档 未开始 期限： 今天 开始工作", TodayPlanTest.rowText(daily, R.id.rvDailyPlan, 6));

        // The work-item screen is still usable after the daily list was started, so its row 0 is
        // clicked.
        TodayPlanTest.row(items, R.id.rvPlanItem, 0).performClick();
        WorkItemDetailActivity detail = next(items, WorkItemDetailActivity.class);
        idleUntil(() -> screen(detail).contains("登录供应商管理系统，调出待审核的供应商名单"));
        assertTrue(screen(detail), screen(detail).contains("供应商资质审核规范.pdf"));
    }

    @Test
    public void itemAlreadyPlannedTodayIsRefusedWhole() {
        signIn(1);
        WorkItemActivity items = start(WorkItemActivity.class);
        idleUntil(() -> ((RecyclerView) items.findViewById(R.id.rvPlanItem)).getAdapter().getItemCount() == 10);
        // Row 0 is an item that already has a plan today, and row 4 is ticked alongside it.
        TodayPlanTest.row(items, R.id.rvPlanItem, 0).findViewById(R.id.checkbox).performClick();
        TodayPlanTest.row(items, R.id.rvPlanItem, 4).findViewById(R.id.checkbox).performClick();
        click(items, R.id.btnMakePlan);
        idleUntil(() -> "张三今日已有「供应商资质审核」的计划".equals(ShadowToast.getTextOfLatestToast()));
        // The whole batch is refused, so row 4's item is not added either and the count stays at
        // 13.
        assertEquals(13, server.table("schedules").size());
    }
}
