package com.torravio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity._n_manage.DailyPlanActivity;
import com.torravio.ui.activity._n_manage.HistoryPlanActivity;
import com.torravio.ui.activity._n_manage.LinkManActivity;
import com.torravio.ui.activity._n_manage.LinkWorkItemActivity;
import com.torravio.ui.activity._n_manage.WorkItemActivity;
import com.torravio.ui.activity.base.MainActivity;
import com.torravio.ui.activity.mail.MailHomeActivity;
import com.torravio.ui.activity.mail.WebViewActivity;
import com.torravio.ui.activity.manage.ManageHomeActivity;
import com.torravio.ui.activity.purchase.POrderListActivity;
import com.torravio.ui.activity.purchase.PurchaseHomeActivity;
import com.torravio.ui.activity.purchase.apply.GoodsApplyActivity;
import com.torravio.ui.activity.purchase.approve.GoodsApproveActivity;
import com.torravio.ui.activity.purchase.contract.ContractListActivity;
import com.torravio.ui.activity.purchase.record.GoodsRecordActivity;
import com.torravio.widget.BoundDialog;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Main tabs and module homes: home tab, work tab and purchase home, manage home. */
public class HomeTest extends AppTest {

    /** Lays the screen out tall enough for every row, then taps the list row that shows label. */
    static void tap(Activity a, View list, String label) {
        // Rows beyond a normal screen height are not bound, so the layout must come first or find
        // would miss them.
        shown(a, list);
        View v = find(list, label);
        // The message lists every text found, so a failure shows what the list held.
        if (v == null) throw new AssertionError("no row " + label + " in " + texts(list));
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The climb stops at the direct child of the RecyclerView, so the row's item view is
        // clicked rather than the TextView inside it.
        v.performClick();
        // Idling runs the tasks the click posted, so a started activity is recorded before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of a part of the screen, laid out tall enough for every row. */
    static List<String> shown(Activity a, View part) {
        View decor = a.getWindow().getDecorView();
        // EXACTLY specs of 1080 by 9000 force that size; 9000 is tall enough for every row of
        // these lists to be laid out.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 9000);
        return texts(part);
    }

    /**
     * Depth-first search returning the first TextView whose text equals label exactly, or null;
     * unlike tap's caller checks, it does not skip hidden views.
     */
    static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // A missing adapter counts as 0 rows, so idleUntil can poll before the data arrives
        // without a null dereference.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MainActivity main(long employee) {
        signIn(employee);
        MainActivity main = start(MainActivity.class);
        idleUntil(() -> rows(main, R.id.rvTotalMenu) == 3 && rows(main, R.id.rvNextPlan) == 4);
        return main;
    }

    @Test
    public void homeTabShowsWelcomeBannerTodosAndMenu() {
        MainActivity main = main(1);
        assertEquals("Torravio Demo Purchasing Co.，欢迎您！", text(main, R.id.tvCompanyWelcome));
        Banner banner = main.findViewById(R.id.banner);
        idleUntil(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        // The banner's first child is its ViewPager; the page count is read from that pager's
        // adapter.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        List<String> todo = shown(main, main.findViewById(R.id.rvNextPlan));
        assertTrue(todo.toString(), todo.containsAll(Arrays.asList("今日待完成计划", "今日未安排的工作项", "待审批的申请", "被驳回的申请")));
        int sum = 0;
        for (String t : todo) if (t.matches("\\d+")) sum += Integer.parseInt(t);
        assertEquals("共" + sum + "项待办", text(main, R.id.tvTotalNum));
        assertEquals(Arrays.asList("邮件", "采购管理", "工作管理"), shown(main, main.findViewById(R.id.rvTotalMenu)));

        // Each tap starts a screen from main, and next consumes that start, so the three taps are
        // checked in turn.
        tap(main, main.findViewById(R.id.rvTotalMenu), "邮件");
        next(main, MailHomeActivity.class);
        tap(main, main.findViewById(R.id.rvNextPlan), "今日待完成计划");
        next(main, DailyPlanActivity.class);
        tap(main, main.findViewById(R.id.rvNextPlan), "今日未安排的工作项");
        next(main, WorkItemActivity.class);
    }

    /** The counts are the plan and goods areas' live data, asked again when the home tab shows again. */
    @Test
    public void todoCountsFollowPlansAndRecords() {
        MainActivity main = main(1);
        List<String> before = shown(main, main.findViewById(R.id.rvNextPlan));
        // A count is the text right after its label in the collected list.
        assertFalse(before.toString(), "0".equals(before.get(before.indexOf("今日待完成计划") + 1)));
        for (JsonElement e : server.db.getAsJsonArray("schedules")) {
            JsonObject sc = e.getAsJsonObject();
            // Every schedule of employee 1 with status 0 or 1 becomes 2, so today's pending-plan
            // count should fall to 0.
            if (sc.get("employeeId").getAsLong() == 1 && sc.get("scheduleStatus").getAsInt() <= 1) sc.addProperty("scheduleStatus", 2);
        }
        // The first record becomes pending with employee 1 as approver, which changes the approve
        // count.
        JsonObject record = server.db.getAsJsonArray("records").get(0).getAsJsonObject();
        record.addProperty("status", 0);
        record.addProperty("approverId", 1);
        // Only requests logged after this index are searched, so an earlier count request cannot
        // satisfy the wait.
        int asked = server.requests.size();
        // Leaving and returning to the home tab makes it ask for the counts again.
        click(main, R.id.rbWork);
        click(main, R.id.rbHome);
        idleUntil(() -> server.requests.subList(asked, server.requests.size()).contains("GET base/user/getFirstPageCountMobile"));
        settle();
        List<String> todo = shown(main, main.findViewById(R.id.rvNextPlan));
        assertEquals(todo.toString(), "0", todo.get(todo.indexOf("今日待完成计划") + 1));
        // The expected count is recomputed from the same rule: status 0 and approver 1.
        int pending = 0;
        for (JsonElement e : server.db.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("status").getAsInt() == 0 && r.get("approverId").getAsLong() == 1) pending++;
        }
        assertEquals(String.valueOf(pending), todo.get(todo.indexOf("待审批的申请") + 1));
    }

    @Test
    public void workTabOpensEveryModule() {
        MainActivity main = main(1);
        click(main, R.id.rbWork);
        RecyclerView work = main.findViewById(R.id.workRecycleView);
        idleUntil(() -> rows(main, R.id.workRecycleView) == 3);
        settle();
        // Three sections, each laid out as its title followed by its entries, in this order.
        assertEquals(Arrays.asList("邮件", "邮箱", "采购管理", "采购单", "合同管理", "申购", "申请记录", "审批", "采购报表",
                "工作管理", "我的工作项", "今日计划", "历史计划", "关联人员", "关联工作项"), shown(main, work));
        // LinkedHashMap keeps insertion order, so the entries are tapped in list order, each
        // started from main.
        Map<String, Class<? extends Activity>> routes = new LinkedHashMap<>();
        routes.put("邮箱", MailHomeActivity.class);
        routes.put("采购单", POrderListActivity.class);
        routes.put("合同管理", ContractListActivity.class);
        routes.put("申购", GoodsApplyActivity.class);
        routes.put("申请记录", GoodsRecordActivity.class);
        routes.put("审批", GoodsApproveActivity.class);
        routes.put("我的工作项", WorkItemActivity.class);
        routes.put("今日计划", DailyPlanActivity.class);
        routes.put("历史计划", HistoryPlanActivity.class);
        routes.put("关联人员", LinkManActivity.class);
        routes.put("关联工作项", LinkWorkItemActivity.class);
        for (Map.Entry<String, Class<? extends Activity>> r : routes.entrySet()) {
            tap(main, work, r.getKey());
            next(main, r.getValue());
        }
        // The report entry opens a web view with a report path instead of a native screen.
        tap(main, work, "采购报表");
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals("/purchase/report/summary", web.getIntent().getStringExtra(WebViewActivity.INTENT_URL));
    }

    /** Company type 11 and not bound: apply, record and approve show the bound dialog, other modules open. */
    @Test
    public void unboundCompanyGetsTheBoundDialog() {
        MainActivity main = main(5);
        click(main, R.id.rbWork);
        RecyclerView work = main.findViewById(R.id.workRecycleView);
        // The wait includes the isLegal request, so the bound state is loaded before the gated
        // entries are tapped.
        idleUntil(() -> rows(main, R.id.workRecycleView) == 3
                && server.requests.contains("GET base/company/3rdCompanyAndEmployee/isLegal/2"));
        settle();
        for (String gated : new String[]{"申购", "申请记录", "审批"}) {
            tap(main, work, gated);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(gated, dialog instanceof BoundDialog && dialog.isShowing());
            // A gated entry shows the dialog and starts no activity.
            assertNull(gated, shadowOf(main).getNextStartedActivity());
            // Cancelling dismisses the dialog, so the next entry's check sees a fresh dialog.
            dialog.findViewById(R.id.btnCancel).performClick();
        }
        tap(main, work, "采购单");
        next(main, POrderListActivity.class);

        click(main, R.id.rbHome);
        tap(main, main.findViewById(R.id.rvTotalMenu), "采购管理");
        PurchaseHomeActivity purchase = next(main, PurchaseHomeActivity.class);
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BoundDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        // Opening purchase home shows the same dialog there; cancelling it closes that screen.
        assertTrue(purchase.isFinishing());
    }

    @Test
    public void purchaseHomeShowsItsSections() {
        MainActivity main = main(1);
        tap(main, main.findViewById(R.id.rvTotalMenu), "采购管理");
        PurchaseHomeActivity purchase = next(main, PurchaseHomeActivity.class);
        RecyclerView list = purchase.findViewById(R.id.recyclerView);
        idleUntil(() -> rows(purchase, R.id.recyclerView) == 3);
        settle();
        assertEquals(Arrays.asList("订单合同", "采购单", "合同管理", "申购审批", "申购", "申请记录", "审批", "统计分析", "采购报表"), shown(purchase, list));
        // For employee 1 the purchase home shows no bound dialog.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(purchase, list, "申购");
        next(purchase, GoodsApplyActivity.class);
    }

    @Test
    public void manageHomeShowsTheManageSubtree() {
        MainActivity main = main(1);
        tap(main, main.findViewById(R.id.rvTotalMenu), "工作管理");
        ManageHomeActivity manage = next(main, ManageHomeActivity.class);
        RecyclerView list = manage.findViewById(R.id.recyclerView);
        // The manage home holds two sections, each a title followed by its entries.
        idleUntil(() -> rows(manage, R.id.recyclerView) == 2);
        assertEquals(Arrays.asList("我的工作", "我的工作项", "今日计划", "历史计划", "关联安排", "关联人员", "关联工作项"), shown(manage, list));
        tap(manage, list, "关联人员");
        next(manage, LinkManActivity.class);
    }
}
