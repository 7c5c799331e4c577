/*
 * Walks two related-plan flows. In the first, it goes from the related-people list into one
 * person's items and allots items to them. In the second, it goes from the related-items list into
 * one item's people and plans it for a person. Each side first checks the toast for an empty
 * selection, then sets days through the dialog with setDays, picks rows, and confirms. Results are
 * read from the server's "schedules" table through newest. The second flow depends on the first,
 * because the person allotted an item there appears as already planned.
 */
package com.torravio.plans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity._n_manage.LinkManActivity;
import com.torravio.ui.activity._n_manage.LinkWorkItemActivity;
import com.torravio.ui.activity._n_manage.LookLinkManActivity;
import com.torravio.ui.activity._n_manage.LookLinkWorkItemActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Related people → their items → allot; related items → their people → plan. */
public class RelatedPlanTest extends AppTest {

    /**
     * Counts every adapter item, including any footers, unlike HistoryPlanTest.rows.
     */
    private static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /**
     * Clicking llTime opens the days dialog. getLatestDialog is expected to return that dialog,
     * whose etNum field is filled before tvEnsure confirms it.
     */
    private static void setDays(Activity a, int listId, int i, String days) {
        TodayPlanTest.row(a, listId, i).findViewById(R.id.llTime).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.etNum)).setText(days);
        d.findViewById(R.id.tvEnsure).performClick();
    }

    /** "employee:item:days:type" of the newest schedule. */
    private static String newest() {
        // Takes the last element of the table. Gson's JsonElement.toString prints numbers bare,
        // which gives values like "3:11:1:2".
        JsonObject sc = server.table("schedules").get(server.table("schedules").size() - 1).getAsJsonObject();
        return sc.get("employeeId") + ":" + sc.get("workItemId") + ":" + sc.get("predictTime") + ":" + sc.get("predictTimeType");
    }

    @Test
    public void allotItemsToAPersonThenPlanAnItemForPeople() {
        signIn(1);
        LinkManActivity people = start(LinkManActivity.class);
        idleUntil(() -> count(people, R.id.rvLinkMan) == 3);
        assertEquals("仓储部 王五", TodayPlanTest.rowText(people, R.id.rvLinkMan, 1));
        TodayPlanTest.row(people, R.id.rvLinkMan, 1).findViewById(R.id.llItem).performClick();
        LookLinkWorkItemActivity items = next(people, LookLinkWorkItemActivity.class);
        idleUntil(() -> count(items, R.id.rvPlanItem) == 4);
        click(items, R.id.btnAllotWork);
        assertEquals("请选择工作项", ShadowToast.getTextOfLatestToast());
        // Row 0 gets 2 days and is ticked by its checkbox, while row 3 is picked by clicking the
        // whole row, with its days left unset.
        setDays(items, R.id.rvPlanItem, 0, "2");
        TodayPlanTest.row(items, R.id.rvPlanItem, 0).findViewById(R.id.checkbox).performClick();
        TodayPlanTest.row(items, R.id.rvPlanItem, 3).performClick();
        click(items, R.id.btnAllotWork);
        idleUntil(items::isFinishing);
        // Two schedules are added, and the table holds 15 after allotting.
        assertEquals(15, server.table("schedules").size());
        // The last schedule carries 1 day, not 2, so it comes from row 3, whose days were never
        // set.
        assertEquals("3:11:1:2", newest());

        LinkWorkItemActivity work = start(LinkWorkItemActivity.class);
        idleUntil(() -> count(work, R.id.rvLinkWork) == 12);
        TodayPlanTest.row(work, R.id.rvLinkWork, 2).performClick();
        LookLinkManActivity men = next(work, LookLinkManActivity.class);
        // The picked item lists two people, and the one allotted it in the first flow comes first.
        idleUntil(() -> count(men, R.id.rvLinkWork) == 2);
        // 王五 got 入库验收 above: planned, not to be picked again
        assertEquals("执行人 王五 已做计划", TodayPlanTest.rowText(men, R.id.rvLinkWork, 0));
        // A person who already has a plan for this item cannot be ticked; their checkbox is
        // disabled.
        assertFalse(TodayPlanTest.row(men, R.id.rvLinkWork, 0).findViewById(R.id.checkbox).isEnabled());
        click(men, R.id.btnMakePlan);
        assertEquals("请选择员工", ShadowToast.getTextOfLatestToast());
        // Row 1 gets 3 days and is then picked through its llItem area, not its checkbox.
        setDays(men, R.id.rvLinkWork, 1, "3");
        TodayPlanTest.row(men, R.id.rvLinkWork, 1).findViewById(R.id.llItem).performClick();
        click(men, R.id.btnMakePlan);
        idleUntil(men::isFinishing);
        assertEquals("4:3:3:2", newest());
        // The request log holds "METHOD path" strings, so this confirms which endpoint made the
        // plan.
        assertTrue(server.requests.contains("POST manage/app/schedule/addTodayScheduleForRelatedEmployeeTwo"));
    }
}
