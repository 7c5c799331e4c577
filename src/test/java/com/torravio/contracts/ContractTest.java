/*
 * Drives the purchase-contract screens under Robolectric: listing and filtering, creating with
 * supplier, products, prices and clause, the detail and edit screens, and submission through the
 * confirm screen. Each test signs in and reaches the list through openList(), then walks screen to
 * screen by taking each started screen with next() and clicking the ids it shows. A child screen
 * that finishes only affects its parent after back() hands its result over by hand, so steps that
 * return from a picker or editor call back() before the parent is read. Checks read both the
 * widgets and the `server` data from AppTest, whose `db` and `requests` tests also change to force
 * failures. Lists are laid out at a fixed 1080×20000 size before reading, so every row exists as a
 * child view.
 */
package com.torravio.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity.purchase.ProductNormalExtActivity;
import com.torravio.ui.activity.purchase.PurchaseHomeActivity;
import com.torravio.ui.activity.purchase.contract.ClauseEditActivity;
import com.torravio.ui.activity.purchase.contract.ContractClauseActivity;
import com.torravio.ui.activity.purchase.contract.ContractCreateActivity;
import com.torravio.ui.activity.purchase.contract.ContractDetailActivity;
import com.torravio.ui.activity.purchase.contract.ContractEditActivity;
import com.torravio.ui.activity.purchase.contract.ContractEnsureActivity;
import com.torravio.ui.activity.purchase.contract.ContractFilterActivity;
import com.torravio.ui.activity.purchase.contract.ContractListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Purchase contracts: list and filter, create, detail, clause and edit. */
public class ContractTest extends AppTest {

    /**
     * The first tab shows eight contracts and the second tab one. A filter whose end day is
     * earlier than its start day is refused with a toast, and the filter screen stays open. Once
     * the days are put in order, the first tab narrows to two rows, in the asserted order.
     */
    @Test
    public void listTabsAndFilter() {
        ContractListActivity list = openList();
        // rows() returns an empty list until the tab's refresh layout is shown, so this size check
        // can only pass once the list has loaded.
        idleUntil(() -> rows(tab(list, 0)).size() == 8);
        assertTrue(rows(tab(list, 0)).get(0).contains("HT2024031801"));

        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second page loads its own list. The pager is then set back to page 0, so later reads
        // of tab 0 see a shown list.
        idleUntil(() -> rows(tab(list, 1)).size() == 1);
        assertTrue(rows(tab(list, 1)).get(0).contains("待提交"));
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(0);

        click(list, R.id.tv_publish_now);
        ContractFilterActivity filter = next(list, ContractFilterActivity.class);
        type(filter, R.id.etKeywords, "口罩");
        // The start day is set after the end day on purpose, so the next click on tvEnsure must be
        // refused.
        pickDay(filter, R.id.rlStartTime, R.id.rlFilter, 2024, 3, 31);
        pickDay(filter, R.id.rlEndTime, R.id.rlFilter, 2024, 3, 1);
        click(filter, R.id.tvEnsure);
        assertEquals("终止时间不能早于起始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(!filter.isFinishing());
        pickDay(filter, R.id.rlStartTime, R.id.rlFilter, 2024, 3, 1);
        pickDay(filter, R.id.rlEndTime, R.id.rlFilter, 2024, 3, 31);
        click(filter, R.id.tvEnsure);
        // Without back(), the list would never receive the keyword and days chosen on the filter
        // screen.
        back(filter, list);
        idleUntil(() -> rows(tab(list, 0)).size() == 2);
        // Passing the rows as the assertion message prints the whole list if the check fails.
        assertTrue(rows(tab(list, 0)).toString(), rows(tab(list, 0)).get(0).contains("HT2024031001"));
        assertTrue(rows(tab(list, 0)).get(1).contains("HT2024030501"));
    }

    /**
     * Creates a contract with two products, an edited price and quantity, and an appended clause
     * article, then submits it. The server stores it as contract 9 with status "1", and it tops
     * the list.
     */
    @Test
    public void createWithClauseEnsureAndSubmit() {
        ContractListActivity list = openList();
        idleUntil(() -> rows(tab(list, 0)).size() == 8);
        click(list, R.id.btnCreate);
        ContractCreateActivity create = next(list, ContractCreateActivity.class);
        // rootContract is the layout the date picker is added to. The row then shows the picked
        // day as yyyy-MM-dd.
        pickDay(create, R.id.rlSignTime, R.id.rootContract, 2024, 4, 2);
        assertEquals("2024-04-02", text(create, R.id.tvSignTime));

        click(create, R.id.rlSupplier);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The supplier sheet loads its three rows after opening. children() lays the list out so
        // all three exist before the first one is clicked.
        idleUntil(() -> children(sheet.findViewById(R.id.rvWareHouse)).size() == 3);
        children(sheet.findViewById(R.id.rvWareHouse)).get(0).performClick();
        assertEquals("杭州康达医疗器械有限公司", text(create, R.id.tvSupplierName));

        click(create, R.id.tvChooseProduct);
        ProductNormalExtActivity picker = next(create, ProductNormalExtActivity.class);
        idleUntil(() -> children(picker.findViewById(R.id.rvProductExtract)).size() == 4);
        // Only two of the four products are ticked, so the create screen must end up with exactly
        // two lines.
        for (View row : children(picker.findViewById(R.id.rvProductExtract))) {
            if (texts(row).contains("电子体温计") || texts(row).contains("医用棉签")) row.performClick();
        }
        click(picker, R.id.tv_publish_now);
        back(picker, create);

        List<View> lines = children(create.findViewById(R.id.rvProductList));
        assertEquals(2, lines.size());
        // ivEdit opens a price dialog, which setPrice() fills and confirms.
        lines.get(0).findViewById(R.id.ivEdit).performClick();
        setPrice("2.40");
        // The rows are read again after the price dialog. The second line's quantity then goes up
        // by two plus-clicks.
        View qty = children(create.findViewById(R.id.rvProductList)).get(1);
        qty.findViewById(R.id.btnPlus).performClick();
        qty.findViewById(R.id.btnPlus).performClick();

        click(create, R.id.rlClause);
        ClauseEditActivity clause = next(create, ClauseEditActivity.class);
        // The default clause arrives after the editor opens. Waiting for non-empty text keeps the
        // append below from building on an empty string.
        idleUntil(() -> text(clause, R.id.tvClauseContent).length() > 0);
        assertTrue(text(clause, R.id.tvClauseContent).contains("证明。\n第二条"));
        // The added eighth article lets the later clause check tell the edited clause apart from
        // the default one.
        type(clause, R.id.tvClauseContent, text(clause, R.id.tvClauseContent) + "\n第八条 包装须防潮。");
        click(clause, R.id.tv_publish_now);
        back(clause, create);

        click(create, R.id.btnCreate);
        // The confirm screen starts only after the create request is answered, so next() is called
        // only once a started activity is pending.
        idleUntil(() -> shadowOf(create).peekNextStartedActivity() != null);
        ContractEnsureActivity ensure = next(create, ContractEnsureActivity.class);
        // Eight contracts are seeded, so the new one is found by id 9. Its sign time is stored
        // with a 00:00:00 time part.
        JsonObject made = server.find("contracts", "id", 9);
        assertEquals("2024-04-02 00:00:00", made.get("contractTime").getAsString());
        idleUntil(() -> ensure.findViewById(R.id.scrollContent).isShown());
        assertEquals("2024-04-02", text(ensure, R.id.tvSignTime)); // the picked day, not the day it was made
        String shown = shown(ensure);
        assertTrue(shown, shown.contains(made.get("invoiceNo").getAsString()) && shown.contains("杭州康达医疗器械有限公司")
                && shown.contains("医用棉签") && shown.contains("电子体温计") && shown.contains("80.40"));

        click(ensure, R.id.rlClause);
        // The clause ends with the seventh article followed by the added eighth, which shows the
        // edited clause was saved rather than the default.
        assertTrue(text(next(ensure, ContractClauseActivity.class), R.id.tvClauseContent).endsWith("第七条 本合同一式两份，双方各执一份，自双方签字盖章之日起生效。\n第八条 包装须防潮。"));

        click(ensure, R.id.btnApprove);
        // Each check advances the main looper by 200 ms, so the 2000 ms delay is passed after
        // about ten checks.
        idleUntil(() -> { // the screens close 2 s after the answer
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ensure.isFinishing() && create.isFinishing();
        });
        // The status is stored as the string "1", and the list labels it as waiting for approval.
        assertEquals("1", made.get("status").getAsString());
        // The list reloads with nine rows, the new contract on top.
        idleUntil(() -> rows(tab(list, 0)).size() == 9 && rows(tab(list, 0)).get(0).contains("待审批"));
        assertTrue(rows(tab(list, 0)).get(0).contains(made.get("invoiceNo").getAsString()));
    }

    /**
     * Opens a rejected contract to expand its approval comment and read its clause. It then opens
     * a waiting contract whose first load fails and is retried, edits its products, price,
     * quantity and clause, and submits it.
     */
    @Test
    public void detailWithCommentsThenEditAndSubmit() {
        ContractListActivity list = openList();
        idleUntil(() -> rows(tab(list, 0)).size() == 8);
        tap(tab(list, 0), "HT2024031001");
        ContractDetailActivity rejected = next(list, ContractDetailActivity.class);
        idleUntil(() -> rejected.findViewById(R.id.scrollContent).isShown());
        idleUntil(() -> shown(rejected).contains("王五"));
        // The comment text is hidden until the approval row's head is clicked.
        assertTrue(shown(rejected).contains("驳回") && !shown(rejected).contains("口罩单价高于上次合同价，请与供应商重新议价"));
        children(rejected.findViewById(R.id.rvApprove)).get(0).findViewById(R.id.rlHead).performClick();
        // Advancing the looper by one second lets any posted expansion run before the comment is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(rejected).contains("口罩单价高于上次合同价，请与供应商重新议价"));
        click(rejected, R.id.rlClause);
        assertTrue(text(next(rejected, ContractClauseActivity.class), R.id.tvClauseContent).contains("证明。\n第二条"));

        JsonElement contracts = server.db.remove("contracts"); // the first load fails; 重新加载 loads it again
        tap(tab(list, 0), "HT2024031801");
        ContractDetailActivity detail = next(list, ContractDetailActivity.class);
        // The error layout shows after the failed load. The table is restored before
        // btnNextRefresh, so the retry finds the contract.
        idleUntil(() -> detail.findViewById(R.id.llErrorNetwork).isShown());
        server.db.add("contracts", contracts);
        click(detail, R.id.btnNextRefresh);
        idleUntil(() -> detail.findViewById(R.id.ibToolbarMore).isShown());
        // A contract still waiting for submission shows no approval-title block and offers the
        // toolbar's more menu.
        assertTrue(!detail.findViewById(R.id.llApproveTitle).isShown());
        click(detail, R.id.ibToolbarMore);
        // The edit entry sits in a popup window, reached through the application shadow's latest
        // popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvEdit).performClick();
        ContractEditActivity edit = next(detail, ContractEditActivity.class);
        idleUntil(() -> shown(edit).contains("一次性使用无菌注射器") && shown(edit).contains("医用棉签"));
        assertEquals("2024-03-16", text(edit, R.id.tvSignTime));

        click(edit, R.id.tvChooseProduct);
        ProductNormalExtActivity picker = next(edit, ProductNormalExtActivity.class);
        idleUntil(() -> children(picker.findViewById(R.id.rvProductExtract)).size() == 4);
        for (View row : children(picker.findViewById(R.id.rvProductExtract))) {
            // Ticking one more product gives the edit screen three lines.
            if (texts(row).contains("一次性使用输液器")) row.performClick();
        }
        click(picker, R.id.tv_publish_now);
        back(picker, edit);
        List<View> lines = children(edit.findViewById(R.id.rvProductList));
        assertEquals(3, lines.size());
        lines.get(0).findViewById(R.id.ivEdit).performClick();
        setPrice("0.90");
        // The minus-click uses the views read before the price dialog, and lowers the third line's
        // quantity by one step.
        lines.get(2).findViewById(R.id.btnMinus).performClick();

        click(edit, R.id.rlClause);
        ClauseEditActivity clause = next(edit, ClauseEditActivity.class);
        // The clause editor opens with the contract's stored clause.
        assertTrue(text(clause, R.id.tvClauseContent).startsWith("第一条"));
        type(clause, R.id.tvClauseContent, "第一条 按双方议定价格供货。");
        click(clause, R.id.tv_publish_now);
        back(clause, edit);

        click(edit, R.id.btnApprove);
        // The confirm screen starts only after the save is answered, hence the wait before next().
        idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        ContractEnsureActivity ensure = next(edit, ContractEnsureActivity.class);
        // Contract 5 is the row numbered HT2024031801 in the list.
        JsonObject c = server.find("contracts", "id", 5);
        // 1000 × 0.90 + 299 × 2.40 + 1 × 1.60
        assertEquals(1619.2, c.get("totalMoney").getAsDouble(), 0.001);
        // The confirm screen shows 1619.2 with two decimals, as 1619.20.
        idleUntil(() -> shown(ensure).contains("1619.20"));
        click(ensure, R.id.btnApprove);
        idleUntil(() -> { // the screens close 2 s after the answer
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Both the detail and the edit screen close after submitting.
            return detail.isFinishing() && edit.isFinishing();
        });
        assertEquals("1", c.get("status").getAsString());
        idleUntil(() -> rows(tab(list, 0)).get(0).contains("待审批") && rows(tab(list, 0)).get(0).contains("1619.20"));

        tap(tab(list, 0), "HT2024031801");
        ContractDetailActivity again = next(list, ContractDetailActivity.class);
        idleUntil(() -> again.findViewById(R.id.scrollContent).isShown());
        String shown = shown(again);
        assertTrue(shown, shown.contains("待审批") && shown.contains("一次性使用输液器") && shown.contains("1619.20"));
        // After submitting, the more menu is hidden, so the contract can no longer be edited from
        // here.
        assertTrue(!again.findViewById(R.id.ibToolbarMore).isShown());
        click(again, R.id.rlClause);
        // The clause is now exactly the one-line replacement, so nothing of the stored clause was
        // kept.
        assertEquals("第一条 按双方议定价格供货。", text(next(again, ContractClauseActivity.class), R.id.tvClauseContent));
    }

    /** Row actions follow the creator and the status; the server refuses to submit a contract no longer waiting. */
    @Test
    public void rowActionsAndRefusedSubmit() {
        ContractListActivity list = openList();
        idleUntil(() -> rows(tab(list, 0)).size() == 8);
        // The joined row text ends with the row's action labels. Row 0 (waiting) offers edit and
        // submit, row 2 only edit, and row 3 neither.
        List<String> rows = rows(tab(list, 0));
        assertTrue(rows.get(0), rows.get(0).contains("HT2024031801") && rows.get(0).endsWith("修改 提交"));
        assertTrue(rows.get(2), rows.get(2).contains("HT2024031001") && rows.get(2).endsWith("修改"));
        assertTrue(rows.get(3), rows.get(3).contains("HT2024030501") && !rows.get(3).contains("修改"));

        // The submit label on a row opens the confirm screen directly, without the detail screen.
        children(tab(list, 0).getView().findViewById(R.id.recyclerView)).get(0).findViewById(R.id.tvSubmit).performClick();
        ContractEnsureActivity ensure = next(list, ContractEnsureActivity.class);
        idleUntil(() -> ensure.findViewById(R.id.scrollContent).isShown());
        // Contract 5 is marked as waiting for approval only after the confirm screen has loaded.
        // The refusal therefore comes from the server, not from a check on the screen.
        server.find("contracts", "id", 5).addProperty("status", "1");
        click(ensure, R.id.btnApprove);
        idleUntil(() -> "待审批的合同不能提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ensure.isFinishing());
    }

    /** The create screen's own checks, and the clause editor without a default clause, then retried and emptied. */
    @Test
    public void createChecksAndClauseErrors() {
        ContractListActivity list = openList();
        click(list, R.id.btnCreate);
        ContractCreateActivity create = next(list, ContractCreateActivity.class);
        // The checks run in order: a supplier is required first, and choosing products needs a
        // supplier already chosen.
        click(create, R.id.btnCreate);
        assertEquals("请选择供货方", ShadowToast.getTextOfLatestToast());
        click(create, R.id.tvChooseProduct);
        assertEquals("请先选择供货单位", ShadowToast.getTextOfLatestToast());
        click(create, R.id.rlSupplier);
        Dialog sheet = ShadowDialog.getLatestDialog();
        idleUntil(() -> children(sheet.findViewById(R.id.rvWareHouse)).size() == 3);
        // The second supplier is chosen, so the next refusal is about the missing products.
        children(sheet.findViewById(R.id.rvWareHouse)).get(1).performClick();
        click(create, R.id.btnCreate);
        assertEquals("请进行品种选择", ShadowToast.getTextOfLatestToast());
        // settle() lets any request go out before the check that the generate endpoint was never
        // called.
        settle();
        assertTrue(!server.requests.contains("POST purchase/contract/generate"));

        // With the clause table removed, the clause editor's load fails and shows its error
        // layout.
        com.google.gson.JsonElement clauses = server.db.remove("contractClauses");
        click(create, R.id.rlClause);
        ClauseEditActivity clause = next(create, ClauseEditActivity.class);
        idleUntil(() -> clause.findViewById(R.id.llErrorNetwork).isShown());
        // While the error shows, both the confirm label and the content are hidden, so there is
        // nothing to submit.
        assertTrue(!clause.findViewById(R.id.tv_publish_now).isShown() && !clause.findViewById(R.id.scrollContent).isShown());
        server.db.add("contractClauses", clauses);
        click(clause, R.id.btnNextRefresh);
        idleUntil(() -> clause.findViewById(R.id.tv_publish_now).isShown());
        assertTrue(text(clause, R.id.tvClauseContent).startsWith("第一条"));
        // Clearing the clause makes submitting fail with a toast, and the editor stays open.
        type(clause, R.id.tvClauseContent, "");
        click(clause, R.id.tv_publish_now);
        assertEquals("请输入条款信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!clause.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in the demo user and opens the contract list from the purchase home, as its menu icon does. */
    private static ContractListActivity openList() {
        // The user is signed in before any screen starts.
        signIn(1);
        PurchaseHomeActivity home = start(PurchaseHomeActivity.class);
        // show(home) starts the list from the purchase home, and next() takes the started list
        // screen.
        ContractListActivity.show(home);
        return next(home, ContractListActivity.class);
    }

    private static Fragment tab(ContractListActivity list, int i) {
        // The fragment comes from getItem(i) of the pager's adapter. The cast fails if that
        // adapter is not a FragmentPagerAdapter.
        return ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) list.findViewById(R.id.viewPager)).getAdapter()).getItem(i);
    }

    /** The list rows of a tab, each as its texts joined by spaces. */
    private static List<String> rows(Fragment tab) {
        List<String> out = new ArrayList<>();
        // Returns an empty list while the tab has no view or its refresh layout is hidden, so size
        // conditions stay false until loading ends.
        if (tab.getView() == null || !tab.getView().findViewById(R.id.refreshLayout).isShown()) return out;
        // Joining a row's texts with single spaces lets contains() match across neighbouring
        // TextViews and endsWith() read the trailing action labels.
        for (View row : children(tab.getView().findViewById(R.id.recyclerView))) out.add(String.join(" ", texts(row)));
        return out;
    }

    /**
     * Clicks the first row of the tab whose joined texts contain the given text. If no row
     * matches, it throws an AssertionError, so the test fails at the missing row.
     */
    private static void tap(Fragment tab, String text) {
        for (View row : children(tab.getView().findViewById(R.id.recyclerView))) {
            if (String.join(" ", texts(row)).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Lays a RecyclerView out tall enough for every row and returns its rows. */
    private static List<View> children(View v) {
        // The cast throws ClassCastException for a view that is not a ViewGroup.
        ViewGroup g = (ViewGroup) v;
        // A RecyclerView binds only the rows that fit its height. 20000 pixels is tall enough that
        // every row becomes a child, returned in layout order.
        g.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        g.layout(0, 0, 1080, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++) out.add(g.getChildAt(i));
        return out;
    }

    /** The screen's texts after laying it out tall enough for every list row. */
    private static String shown(Activity a) {
        // The decor view is laid out at the same size so every list row is bound before screen(a)
        // reads the texts.
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 20000);
        return screen(a);
    }

    private static String text(Activity a, int id) {
        // Throws if the id is not a TextView on this screen.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the date picker by its row and chooses the day on its wheels. */
    private static void pickDay(Activity a, int rowId, int rootId, int y, int m, int d) {
        // Clicking the row adds the picker to the root layout as its last child, which the next
        // line relies on.
        click(a, rowId);
        ViewGroup root = a.findViewById(rootId);
        View picker = root.getChildAt(root.getChildCount() - 1);
        List<View> all = new ArrayList<>();
        all(picker, all);
        List<NumberPicker> wheels = new ArrayList<>();
        // The first three NumberPickers, in traversal order, are taken as year, month and day.
        // Fewer than three makes get() throw.
        for (View v : all) if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        wheels.get(0).setValue(y);
        wheels.get(1).setValue(m);
        wheels.get(2).setValue(d);
        for (View v : all) {
            // Every TextView whose text is the confirm label is clicked, so the chosen day is
            // applied.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        // Idling lets the chosen day reach the row's text before the caller reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Pre-order depth-first walk that adds v and then its descendants. NumberPicker children are
     * not entered, so a wheel's inner text field is neither collected nor clicked.
     */
    private static void all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup && !(v instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void setPrice(String price) {
        // The latest dialog is taken to be the price dialog just opened by ivEdit.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.etNum)).setText(price);
        dialog.findViewById(R.id.tvEnsure).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void back(Activity from, Activity to) {
        // Fails unless the child screen finished itself. Robolectric does not deliver the result
        // by itself, so the result code and intent are passed to the parent by hand.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
