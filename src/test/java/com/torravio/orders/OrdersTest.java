/*
 * Walks purchase orders through their screens against the fake server: the status-tabbed list,
 * filtering, voiding, creation from a contract and without one, the detail, and editing followed
 * by resubmission. Tests read the server's orders and contracts tables directly, both to build
 * expected values and to check what the screens sent. Rows are found by laying out the window and
 * reading recycler view holders, and most steps idle the main looper after a click so posted work
 * and network answers land before the next check; screens opened after a network answer are taken
 * with idleNext rather than next.
 */
package com.torravio.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.adapter.fragment.PurchaseListFgAdapter;
import com.torravio.ui.activity.purchase.PCntOrderEditActivity;
import com.torravio.ui.activity.purchase.PNormalOrderEditActivity;
import com.torravio.ui.activity.purchase.POrderCntListActivity;
import com.torravio.ui.activity.purchase.POrderCreateActivity;
import com.torravio.ui.activity.purchase.POrderCtCntActivity;
import com.torravio.ui.activity.purchase.POrderDetailActivity;
import com.torravio.ui.activity.purchase.POrderEnsureActivity;
import com.torravio.ui.activity.purchase.POrderFilterActivity;
import com.torravio.ui.activity.purchase.POrderPathActivity;
import com.torravio.ui.activity.purchase.ProductExtractActivity;
import com.torravio.ui.activity.purchase.ProductNormalExtActivity;
import com.torravio.ui.activity.purchase.POrderListActivity;
import com.torravio.ui.activity.purchase.PurchaseHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Purchase orders: list, create with and without a contract, detail, edit and resubmit. */
public class OrdersTest extends AppTest {

    /**
     * Status each list tab filters by, indexed by tab position, where null means the tab shows
     * every order; tab 6, for example, lists orders whose status is "4".
     */
    private static final String[] TAB_STATUS = {null, "0", "1", "2", "3", "7", "4", "8"};

    @Test
    public void statusTabsFilterAndVoid() {
        signIn(1);
        POrderListActivity list = openList();
        ViewPager pager = list.findViewById(R.id.viewPager);
        // For each tab the expected order numbers come from the server table by the same status
        // rule, then the visible rows are polled until their count matches.
        for (int tab = 0; tab < TAB_STATUS.length; tab++) {
            pager.setCurrentItem(tab);
            TreeSet<String> expected = new TreeSet<>();
            for (JsonElement e : server.db.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (TAB_STATUS[tab] == null || TAB_STATUS[tab].equals(o.get("status").getAsString())) expected.add(o.get("orderNo").getAsString());
            }
            // Copy for the lambda, which needs an effectively final value.
            final int t = tab;
            // The list pages by 10, so a tab shows at most 10 rows at first; with 11 orders in
            // total the first tab shows 10.
            idleUntil(() -> orderNos(tabRows(list, t)).size() == Math.min(10, expected.size()));
            // Sets are compared only for the filtered tabs, since the first tab holds just its
            // first page of the full set.
            if (tab > 0) assertEquals(expected, orderNos(tabRows(list, tab)));
        }
        // 全部 pages by 10: pulling up brings the 11th, pulling again finds no more
        pager.setCurrentItem(0);
        settle(); // showing the tab again reloads its first page
        // The first pull loads the second page with the eleventh order; the second pull finds
        // nothing more and the count stays at 11.
        pullUp(list, 0);
        idleUntil(() -> tabRows(list, 0).size() == 11);
        pullUp(list, 0);
        settle();
        assertEquals(11, tabRows(list, 0).size());

        // void: asks first, then the row is gone, the order voided and its contract quantity given back
        pager.setCurrentItem(1);
        View row = rowWith(tabRows(list, 1), "CG2024032001");
        // Voiding starts from the row's delete control and asks first; until 确定 is clicked the
        // server row keeps its status.
        row.findViewById(R.id.tvDelete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("确定作废订单？"));
        assertEquals("0", server.find("orders", "orderNo", "CG2024032001").get("status").getAsString());
        clickText(ask.getWindow().getDecorView(), "确定");
        idleUntil(() -> orderNos(tabRows(list, 1)).size() == 1);
        assertEquals(set("CG2024031901"), orderNos(tabRows(list, 1)));
        // After voiding, the status is "8" and the contract line reads 50 again: the order held 5
        // of that line while 45 were left, and 45 + 5 = 50.
        assertEquals("8", server.find("orders", "orderNo", "CG2024032001").get("status").getAsString());
        assertEquals(50, contractLeft(1, 2));

        // filter: keyword and a date range narrow the current tab (全部)
        pager.setCurrentItem(0);
        click(list, R.id.tv_publish_now);
        POrderFilterActivity filter = next(list, POrderFilterActivity.class);
        // An end day before the start day is refused with a toast and the filter stays open; the
        // end is then moved to a valid day.
        pickDay(filter, R.id.rlStartTime, 2024, 3, 1);
        pickDay(filter, R.id.rlEndTime, 2024, 2, 1);
        click(filter, R.id.tvEnsure);
        assertEquals("终止时间不能早于起始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());
        pickDay(filter, R.id.rlEndTime, 2024, 3, 15);
        type(filter, R.id.etKeywords, "宁波");
        click(filter, R.id.tvEnsure);
        // The filter's choices reach the list only through the delivered activity result.
        returnResult(list, filter);
        idleUntil(() -> orderNos(tabRows(list, 0)).size() == 3);
        assertEquals(set("CG2024030601", "CG2024031101", "CG2024031501"), orderNos(tabRows(list, 0)));

    }


    @Test
    public void orderFromContract() {
        signIn(1);
        POrderListActivity list = openList();
        click(list, R.id.btnCreate);
        POrderPathActivity path = next(list, POrderPathActivity.class);
        click(path, R.id.btnJumpPurchase);
        POrderCntListActivity contracts = next(path, POrderCntListActivity.class);
        RecyclerView rv = contracts.findViewById(R.id.rvContract);
        idleUntil(() -> rows(rv).size() == 3); // passed contracts with quantities left
        tap(rowWith(rows(rv), "HT2024022001"));
        POrderCtCntActivity create = next(contracts, POrderCtCntActivity.class);
        click(create, R.id.tvChooseProduct);
        ProductExtractActivity extract = next(create, ProductExtractActivity.class);
        RecyclerView picks = extract.findViewById(R.id.rvProductExtract);
        // The chosen contract offers two products to extract.
        idleUntil(() -> rows(picks).size() == 2);
        tap(rowWith(rows(picks), "碘伏消毒液"));
        click(extract, R.id.tv_publish_now);
        returnResult(create, extract);
        RecyclerView lines = create.findViewById(R.id.rvProductList);
        // 161 is one more than the 160 left, so the dialog stays open and shows tvCurrentNum.
        Dialog num = setAmount(rowWith(rows(lines), "碘伏消毒液"), 161); // 160 left on the contract
        assertTrue(num.isShowing());
        assertEquals(View.VISIBLE, num.findViewById(R.id.tvCurrentNum).getVisibility());
        ((TextView) num.findViewById(R.id.etNum)).setText(""); // a cleared field is not confirmed
        // Confirming an empty field also leaves the dialog open, so no quantity is taken from it.
        num.findViewById(R.id.tvEnsure).performClick();
        assertTrue(num.isShowing());
        setAmount(rowWith(rows(lines), "碘伏消毒液"), 160);
        pick(create, R.id.rlWareHouse, "门诊药械库", R.id.tvWareHouse);
        click(create, R.id.btnCreate);

        // The ensure screen opens only after the server answers the create, hence idleNext.
        POrderEnsureActivity ensure = idleNext(create, POrderEnsureActivity.class);
        idleUntil(() -> ensure.findViewById(R.id.scrollContent).getVisibility() == View.VISIBLE);
        String shown = screen(ensure);
        JsonObject order = last("orders");
        // Every part must appear in the screen's joined text; the message prints the whole text
        // when one is missing.
        for (String part : new String[]{order.get("orderNo").getAsString(), "HT2024022001", "上海联合卫生用品有限公司", "门诊药械库", "碘伏消毒液", "1520.00"}) {
            assertTrue(part + " in " + shown, shown.contains(part));
        }
        click(ensure, R.id.btnApprove);
        idleUntil(() -> { // the list comes back 2 s after the answer
            // Each poll advances the main looper clock by 200 ms, so work posted with a 2 s delay
            // runs within about ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ensure.isFinishing() && create.isFinishing();
        });
        // The object read before approval is the server's own row, so its status shows the
        // approval without a new lookup.
        assertEquals("1", order.get("status").getAsString());
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(2);
        // The approved order then shows on tab 2, whose status is "1".
        idleUntil(() -> orderNos(tabRows(list, 2)).contains(order.get("orderNo").getAsString()));
        assertEquals(0, contractLeft(3, 1));
    }

    @Test
    public void orderWithoutContract() {
        signIn(1);
        POrderListActivity list = openList();
        click(list, R.id.btnCreate);
        POrderPathActivity path = next(list, POrderPathActivity.class);
        click(path, R.id.btnJumpOrder);
        POrderCreateActivity create = next(path, POrderCreateActivity.class);
        click(create, R.id.tvChooseProduct);
        // Checks come in a fixed order: no product choice before a supplier, then create is
        // refused without a supplier, then without a warehouse, then without products.
        assertEquals("请先选择供货单位", ShadowToast.getTextOfLatestToast());
        click(create, R.id.btnCreate);
        assertEquals("请选择供货单位", ShadowToast.getTextOfLatestToast());
        pick(create, R.id.rlSupplerCompany, "宁波华瑞医用材料有限公司", R.id.tvSupplierName);
        click(create, R.id.btnCreate);
        assertEquals("请选择仓库地址", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.rlWareHouse).performClick(); // closed before the warehouses arrive: the next opening asks again
        Dialog early = ShadowDialog.getLatestDialog();
        early.dismiss();
        // Waiting until the dismissed dialog's loading view hides lets its late answer land before
        // the sheet is opened again.
        idleUntil(() -> early.findViewById(R.id.llLoading).getVisibility() == View.GONE);
        pick(create, R.id.rlWareHouse, "住院部二级库", R.id.tvWareHouse);
        click(create, R.id.btnCreate);
        assertEquals("请进行品种选择", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts sent the generate request to the server.
        assertFalse(server.requests.contains("POST purchase/order/generate"));
        click(create, R.id.tvChooseProduct);
        ProductNormalExtActivity extract = next(create, ProductNormalExtActivity.class);
        RecyclerView picks = extract.findViewById(R.id.rvProductExtract);
        idleUntil(() -> rows(picks).size() == 4); // what this supplier supplies
        tap(rowWith(rows(picks), "医用检查手套"));
        tap(rowWith(rows(picks), "医用胶带"));
        click(extract, R.id.tv_publish_now);
        returnResult(create, extract);
        RecyclerView lines = create.findViewById(R.id.rvProductList);
        tap(rowWith(rows(lines), "医用检查手套").findViewById(R.id.ivEdit));
        Dialog price = ShadowDialog.getLatestDialog();
        EditText priceField = price.findViewById(R.id.etNum);
        // An empty price is not accepted and keeps the dialog open.
        priceField.setText("");
        tap(price.findViewById(R.id.tvEnsure));
        assertTrue(price.isShowing());
        priceField.setText("5");
        // setText puts 5 in the field and replacing its first character with 27.8 mimics typing
        // over it, leaving 27.8.
        priceField.getText().replace(0, 1, "27.8"); // typed over the selected "5"
        tap(price.findViewById(R.id.tvEnsure));
        setAmount(rowWith(rows(lines), "医用检查手套"), 10);
        setAmount(rowWith(rows(lines), "医用胶带"), 3);
        // The total is 10 × 27.80 = 278.00 for 医用检查手套 plus 54.00 for 3 of 医用胶带, 332.00 in all.
        assertTrue(screen(create), screen(create).contains("共2件商品，合计：¥332.00"));
        click(create, R.id.btnCreate);

        POrderEnsureActivity ensure = idleNext(create, POrderEnsureActivity.class);
        idleUntil(() -> ensure.findViewById(R.id.scrollContent).getVisibility() == View.VISIBLE);
        JsonObject order = last("orders");
        assertTrue(screen(ensure).contains("住院部二级库") && screen(ensure).contains("332.00"));
        // An order made without a contract hides the contract row on the ensure screen.
        assertEquals(View.GONE, ensure.findViewById(R.id.rlContract).getVisibility());
        // The edited price is stored as sent: 27.8 on the first product line.
        assertEquals(27.8, order.getAsJsonArray("products").get(0).getAsJsonObject().get("price").getAsDouble(), 0);
        click(ensure, R.id.btnApprove);
        // Status is polled on the same server row until the approval lands.
        idleUntil(() -> "1".equals(order.get("status").getAsString()));
    }

    @Test
    public void detailEditAndResubmit() {
        signIn(1);
        POrderListActivity list = openList();
        ViewPager pager = list.findViewById(R.id.viewPager);

        // a rejected contract order: detail with its examine, edit from the detail's menu, resubmit
        pager.setCurrentItem(6);
        // Tab 6, status "4", holds two orders.
        idleUntil(() -> tabRows(list, 6).size() == 2);
        tap(rowWith(tabRows(list, 6), "CG2024031501"));
        POrderDetailActivity detail = next(list, POrderDetailActivity.class);
        RecyclerView examines = detail.findViewById(R.id.rvApprove);
        idleUntil(() -> rows(examines).size() == 1);
        assertTrue(screen(detail), screen(detail).contains("医用胶带") && screen(detail).contains("HT2024030501"));
        assertEquals("王五的审批", text(rows(examines).get(0), R.id.tvUserName));
        // The comment shown must equal the reason stored in the first examine of order 10.
        assertEquals(server.find("orders", "id", 10).getAsJsonArray("examines").get(0).getAsJsonObject().get("reason").getAsString(),
                text(rows(examines).get(0), R.id.tvCommentContent));
        click(detail, R.id.ibToolbarMore);
        // The edit entry lives in a popup window, reached through the shadow application's latest
        // popup.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvEdit));
        PCntOrderEditActivity cntEdit = next(detail, PCntOrderEditActivity.class);
        editAndResubmit(cntEdit, "医用胶带", 25, "总院中心库");

        // a waiting normal order: edit from its list row, resubmit
        pager.setCurrentItem(1);
        idleUntil(() -> tabRows(list, 1).size() == 2);
        // A waiting order is edited from tvModify on its row, without opening the detail.
        tap(rowWith(tabRows(list, 1), "CG2024031901").findViewById(R.id.tvModify));
        PNormalOrderEditActivity normalEdit = next(list, PNormalOrderEditActivity.class);
        editAndResubmit(normalEdit, "碘伏消毒液", 40, "门诊药械库");

        pager.setCurrentItem(2);
        // After both resubmissions tab 2 lists four orders, the two edited ones among them.
        idleUntil(() -> tabRows(list, 2).size() == 4);
        // The list total of CG2024031501 reflects its new quantity of 25.
        assertTrue(String.join("|", texts(rowWith(tabRows(list, 2), "CG2024031501"))).contains("¥437.50"));
        tap(rowWith(tabRows(list, 2), "CG2024031901"));
        POrderDetailActivity after = next(list, POrderDetailActivity.class);
        // The detail's product lines arrive after opening; one line is expected.
        idleUntil(() -> rows(after.findViewById(R.id.rvOrderDetail)).size() == 1);
        assertEquals("门诊药械库", text(after.getWindow().getDecorView(), R.id.tvOrderArea));
        assertTrue(screen(after), screen(after).contains("数量：40") && screen(after).contains("¥392.00"));
        // now waiting for approval: no examines, no menu
        assertEquals(View.GONE, after.findViewById(R.id.rvApprove).getVisibility());
        assertEquals(View.GONE, after.findViewById(R.id.ibToolbarMore).getVisibility());
    }

    @Test
    public void contractOrderEditMayHoldWhatIsLeftPlusWhatItHolds() {
        signIn(1);
        POrderListActivity list = openList();
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        idleUntil(() -> tabRows(list, 1).size() == 2);
        tap(rowWith(tabRows(list, 1), "CG2024032001").findViewById(R.id.tvModify)); // holds 5 of 电子体温计, 45 left
        PCntOrderEditActivity edit = next(list, PCntOrderEditActivity.class);
        RecyclerView lines = edit.findViewById(R.id.rvProductList);
        idleUntil(() -> rows(lines).size() == 1);
        // The edit allows the 45 left plus the 5 it holds, 50 in all: 51 keeps the dialog open, 50
        // closes it.
        assertTrue(setAmount(rows(lines).get(0), 51).isShowing());
        assertFalse(setAmount(rows(lines).get(0), 50).isShowing());
        click(edit, R.id.btnCreate);
        idleNext(edit, POrderEnsureActivity.class);
        // Submitting uses the whole line, so nothing is left, and the order total becomes 1250.0
        // for 50 units.
        assertEquals(0, contractLeft(1, 2));
        assertEquals(1250.0, server.find("orders", "id", 7).get("totalMoney").getAsDouble(), 0);
    }

    /** Changes a line's quantity and the warehouse, saves, and submits on the ensure screen. */
    private static void editAndResubmit(Activity edit, String line, int num, String warehouse) {
        // Edit screens load their single product line first.
        RecyclerView lines = edit.findViewById(R.id.rvProductList);
        idleUntil(() -> rows(lines).size() == 1);
        setAmount(rowWith(rows(lines), line), num);
        pick(edit, R.id.rlWareHouse, warehouse, R.id.tvWareHouse);
        click(edit, R.id.btnCreate);
        POrderEnsureActivity ensure = idleNext(edit, POrderEnsureActivity.class);
        idleUntil(() -> ensure.findViewById(R.id.scrollContent).getVisibility() == View.VISIBLE);
        assertTrue(screen(ensure), screen(ensure).contains(warehouse));
        click(ensure, R.id.btnApprove);
        // Same 200 ms clock stepping as above so the delayed return runs; only the edit screen's
        // finishing is waited on.
        idleUntil(() -> { // the list comes back 2 s after the answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return edit.isFinishing();
        });
    }

    // ---------------------------------------------------------------- helpers

    private static String text(View root, int id) {
        // Throws a ClassCastException if the view is not a TextView and a NullPointerException if
        // no view has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View row) {
        // Clicks, then runs on the main looper what the click posted.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen that `from` asks for (after a network answer), then starts it. */
    private static <T extends Activity> T idleNext(Activity from, Class<T> cls) {
        // Polls until the activity has asked to start another, which happens after a network
        // answer, then hands that start to next.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    private static int contractLeft(int contractId, int line) {
        // Reads notOrderNum of the line at that zero-based index in the contract with that id.
        return server.find("contracts", "id", contractId).getAsJsonArray("products").get(line).getAsJsonObject().get("notOrderNum").getAsInt();
    }

    private static JsonObject last(String table) {
        // Rows are appended, so the last element is the newest; an empty table throws an
        // IndexOutOfBoundsException.
        return server.db.getAsJsonArray(table).get(server.db.getAsJsonArray(table).size() - 1).getAsJsonObject();
    }

    /** Types a quantity into a line's number dialog; returns the dialog. */
    private static Dialog setAmount(View line, int n) {
        tap(line.findViewById(R.id.tvNum));
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.etNum)).setText(String.valueOf(n));
        // The dialog is returned so callers can test whether it stayed open, which is how a
        // refused value shows.
        d.findViewById(R.id.tvEnsure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    /** Opens a bottom sheet by its row, picks the named entry and checks the row shows it. */
    private static void pick(Activity a, int row, String name, int shownIn) {
        click(a, row);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Suppliers and warehouses both come in a sheet with rvWareHouse; its entries load after
        // opening, so rows are polled before tapping.
        RecyclerView rv = sheet.findViewById(R.id.rvWareHouse);
        idleUntil(() -> rows(rv).size() > 0);
        tap(rowWith(rows(rv), name));
        assertEquals(name, ((TextView) a.findViewById(shownIn)).getText().toString());
    }

    private static POrderListActivity openList() {
        PurchaseHomeActivity home = start(PurchaseHomeActivity.class);
        // The list opens through its static show method from the purchase home screen and is then
        // taken with next.
        POrderListActivity.show(home);
        return next(home, POrderListActivity.class);
    }

    /** Hands the finished screen's result to the screen that asked for it. */
    private static void returnResult(Activity to, Activity from) {
        // Robolectric delivers no result by itself: the asking screen receives the finished
        // screen's intent, result code and data, then the looper runs.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the day picker by its row and picks the day. */
    private static void pickDay(Activity a, int row, int y, int m, int d) {
        click(a, row);
        List<NumberPicker> wheels = new ArrayList<>();
        // Visible number pickers are collected depth first, and the first three are taken as year,
        // month and day in that order.
        find(a.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(y);
        wheels.get(1).setValue(m);
        wheels.get(2).setValue(d);
        clickText(((ViewGroup) wheels.get(0).getParent().getParent()).getChildAt(0), "确定"); // the picker's own bar
    }

    private static <T extends View> void find(View v, Class<T> cls, List<T> out) {
        // Hidden views and everything under them are skipped, so only visible views are collected,
        // parents before children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), cls, out);
    }

    private static void clickText(View root, String text) {
        List<TextView> all = new ArrayList<>();
        find(root, TextView.class, all);
        for (TextView t : all) {
            // The first visible TextView whose text equals the wanted text exactly is clicked;
            // with none, the error lists every text under the root.
            if (text.contentEquals(t.getText())) {
                t.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    /** The laid-out rows of a recycler view. */
    private static List<View> rows(RecyclerView rv) {
        View root = rv.getRootView();
        // The whole window is measured and laid out at 1080 by 12000 pixels so the recycler view
        // binds a holder for every row that fits; positions without a holder are left out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 12000);
        List<View> out = new ArrayList<>();
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null) out.add(h.itemView);
        }
        return out;
    }

    private static List<View> tabRows(POrderListActivity list, int tab) {
        ViewPager pager = list.findViewById(R.id.viewPager);
        View page = ((PurchaseListFgAdapter) pager.getAdapter()).getItem(tab).getView();
        // A page whose view is not yet created, or whose refresh layout is hidden, counts as
        // having no rows.
        if (page == null || page.findViewById(R.id.refreshLayout).getVisibility() != View.VISIBLE) return new ArrayList<>();
        return rows(page.findViewById(R.id.recyclerView));
    }

    /** Drags the tab's list up past its end (laid out tall enough to hold every row). */
    private static void pullUp(POrderListActivity list, int tab) {
        // Called first for its layout pass, so the refresh layout has a size before touches reach
        // it.
        tabRows(list, tab);
        ViewPager pager = list.findViewById(R.id.viewPager);
        View layout = ((PurchaseListFgAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.refreshLayout);
        long t = android.os.SystemClock.uptimeMillis();
        // One gesture with every event at the same time stamp: down at y 900, moves to 600 and
        // 300, up at 300, a 600 pixel drag upward at x 500.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 900}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 500, e[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TreeSet<String> orderNos(List<View> rows) {
        TreeSet<String> out = new TreeSet<>();
        // The order number is read without its 订单编号： label, and a sorted set makes comparisons
        // independent of row order.
        for (View r : rows) out.add(((TextView) r.findViewById(R.id.tvOrderNo)).getText().toString().replace("订单编号：", ""));
        return out;
    }

    private static TreeSet<String> set(String... values) {
        return new TreeSet<>(java.util.Arrays.asList(values));
    }

    private static View rowWith(List<View> rows, String text) {
        // Joins a row's texts with | and matches a substring, returning the first row that
        // contains it.
        for (View r : rows) if (String.join("|", texts(r)).contains(text)) return r;
        throw new AssertionError("no row with " + text);
    }
}
