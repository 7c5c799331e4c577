/*
 * Exercises today's plan list. It starts a not-started plan through the operation book, finishes
 * it with a conclusion, marks a running plan as unable to finish, and adds a conclusion to a
 * finished plan from its detail. row and rowText are reused by the other plan tests to lay out a
 * list at a fixed phone size and read one row. states condenses the daily list into a single
 * "title:state" string, so the whole list is compared in one assertion. Each user step waits with
 * idleUntil, and then the test checks both the screens and the server's "schedules" table.
 */
package com.torravio.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity._n_manage.AddFinishActivity;
import com.torravio.ui.activity._n_manage.DailyPlanActivity;
import com.torravio.ui.activity._n_manage.FinishPlanActivity;
import com.torravio.ui.activity._n_manage.LoadingOperateBookActivity;
import com.torravio.ui.activity._n_manage.NotFinishPlanActivity;
import com.torravio.ui.activity._n_manage.OperateBookActivity;
import com.torravio.ui.activity._n_manage.PlanDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Today's plans: start through the operation book, finish, cannot finish, add a missing conclusion. */
public class TodayPlanTest extends AppTest {

    /** The row at position i of the list, laid out as on a phone screen. */
    static View row(Activity a, int listId, int i) {
        // Measuring and laying out at 1080 by 4000 makes the list bind holders for the positions
        // that fit. findViewHolderForAdapterPosition returns null for an unbound position, so a
        // row beyond that height would throw on itemView.
        RecyclerView rv = a.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String rowText(Activity a, int listId, int i) {
        // Joins the row's strings with single spaces, giving for example "月度采购计划编制 2天".
        return String.join(" ", texts(row(a, listId, i)));
    }

    /** Title and state of today's rows, "title:state" joined by ", ". */
    private static String states(DailyPlanActivity daily) {
        RecyclerView rv = daily.findViewById(R.id.rvDailyPlan);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Calls row for every position, which repeats the measure and layout each time. The ",
            // " separator is only added before rows after the first.
            View r = row(daily, R.id.rvDailyPlan, i);
            b.append(i > 0 ? ", " : "").append(((TextView) r.findViewById(R.id.tvPlanItem)).getText())
                    .append(':').append(((TextView) r.findViewById(R.id.tvState)).getText());
        }
        return b.toString();
    }

    @Test
    public void startFinishCannotFinishAndAddConclusion() {
        signIn(1);
        DailyPlanActivity daily = start(DailyPlanActivity.class);
        idleUntil(() -> ((RecyclerView) daily.findViewById(R.id.rvDailyPlan)).getAdapter().getItemCount() == 5);
        // The five plans are seeded, one in each state the test needs.
        assertEquals("供应商资质审核:未开始, 采购订单跟进:进行中, 入库验收:已完成, 库存盘点:进行中, 退货处理:无法完成", states(daily));

        // start plan 1: the read box must be ticked first
        row(daily, R.id.rvDailyPlan, 0).findViewById(R.id.tvAction).performClick();
        OperateBookActivity book = next(daily, OperateBookActivity.class);
        idleUntil(() -> book.findViewById(R.id.bottom).isShown());
        assertTrue(screen(book), screen(book).contains("逐项核对营业执照、经营许可证与质量体系证书的有效期"));
        click(book, R.id.btnStartWork);
        // Without the read box ticked, starting is refused with this toast, and no screen is
        // opened.
        assertEquals("我已认真阅读，将按作业指导书操作", ShadowToast.getTextOfLatestToast());
        click(book, R.id.checkbox);
        click(book, R.id.btnStartWork);
        // The loading screen is started some time after the click, so nextWhenAsked polls for it
        // rather than taking it at once.
        LoadingOperateBookActivity loading = nextWhenAsked(book, LoadingOperateBookActivity.class);
        // Starting sets the first schedule's status to 1.
        assertEquals(1, server.find("schedules", "id", 1).get("scheduleStatus").getAsInt());

        // finish it with a conclusion
        idleUntil(() -> loading.findViewById(R.id.bottom).isShown());
        click(loading, R.id.btnFinish);
        FinishPlanActivity finish = next(loading, FinishPlanActivity.class);
        type(finish, R.id.etKeyInput, "审核完成");
        click(finish, R.id.btnEnsure);
        idleUntil(finish::isFinishing);
        // Finishing also closes the loading and book screens, while the daily list stays open.
        assertTrue(loading.isFinishing() && book.isFinishing() && !daily.isFinishing());
        assertEquals("审核完成", server.find("schedules", "id", 1).get("conclusion").getAsString());

        // plan 2 (running) cannot be finished: a reason is needed
        idleUntil(() -> states(daily).startsWith("供应商资质审核:已完成"));
        row(daily, R.id.rvDailyPlan, 1).findViewById(R.id.tvAction).performClick();
        // A plan that is already running opens the loading screen directly and skips the operation
        // book.
        LoadingOperateBookActivity loading2 = next(daily, LoadingOperateBookActivity.class);
        idleUntil(() -> loading2.findViewById(R.id.bottom).isShown());
        click(loading2, R.id.btnCannot);
        NotFinishPlanActivity not = next(loading2, NotFinishPlanActivity.class);
        click(not, R.id.btnEnsure);
        // An empty reason is refused with a toast.
        assertEquals("请输入不能完成的原因", ShadowToast.getTextOfLatestToast());
        type(not, R.id.etKeyInput, "供应商未回复");
        click(not, R.id.btnEnsure);
        idleUntil(() -> states(daily).contains("采购订单跟进:无法完成"));
        assertTrue(not.isFinishing() && loading2.isFinishing());
        // Compared with the start, only the first two states have changed.
        assertEquals("供应商资质审核:已完成, 采购订单跟进:无法完成, 入库验收:已完成, 库存盘点:进行中, 退货处理:无法完成", states(daily));
    }

    @Test
    public void finishedPlanWithoutConclusionGetsOneFromDetail() {
        // JsonObject.add replaces the member, so schedule 3 has a null conclusion before the app
        // first loads it.
        server.find("schedules", "id", 3).add("conclusion", com.google.gson.JsonNull.INSTANCE);
        signIn(1);
        DailyPlanActivity daily = start(DailyPlanActivity.class);
        idleUntil(() -> ((RecyclerView) daily.findViewById(R.id.rvDailyPlan)).getAdapter().getItemCount() == 5);
        row(daily, R.id.rvDailyPlan, 2).performClick();
        PlanDetailActivity detail = next(daily, PlanDetailActivity.class);
        // The detail only offers its add button once it has loaded a finished plan that lacks a
        // conclusion.
        idleUntil(() -> detail.findViewById(R.id.btnMakePlan).isShown());
        assertTrue(screen(detail), screen(detail).contains("今日计划详情") && screen(detail).contains("完成心得："));
        click(detail, R.id.btnMakePlan);
        AddFinishActivity add = next(detail, AddFinishActivity.class);
        type(add, R.id.etKeyInput, "验收32件");
        click(add, R.id.btnEnsure);
        idleUntil(add::isFinishing);
        assertEquals("验收32件", server.find("schedules", "id", 3).get("conclusion").getAsString());
        // the detail gets the result the app set, as the system would hand it back
        Shadows.shadowOf(detail).receiveResult(Shadows.shadowOf(detail).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
        // Once the result is delivered, the detail shows the new conclusion and hides the add
        // button.
        assertTrue(screen(detail), screen(detail).contains("验收32件") && !detail.findViewById(R.id.btnMakePlan).isShown());
    }

    /** Waits until `from` asked for another screen, then starts it. */
    static <T extends Activity> T nextWhenAsked(Activity from, Class<T> cls) {
        // peekNextStartedActivity leaves the started intent in place, so next can still consume it
        // after the wait.
        idleUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }
}
