/*
 * Checks the approval of goods applications: a pending tab and a decided tab, each a fragment
 * found by list(). From the pending tab, a record is rejected with a reason, or passed after one
 * line's quantity and supplier are changed. A record decided on the server meanwhile is refused.
 * Company type 12 is compared with the default, and decided records open a detail or a supplier
 * list. Each test signs in first and checks the `server` records, audit logs and orders as well as
 * the screens.
 */
package com.torravio.goods;

import static com.torravio.goods.GoodsApplyTest.row;
import static com.torravio.goods.GoodsApplyTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity.purchase.apply.GoodsApplyActivity;
import com.torravio.ui.activity.purchase.approve.EmailDetailActivity;
import com.torravio.ui.activity.purchase.approve.GoodsApproveActivity;
import com.torravio.ui.activity.purchase.approve.GoodsInnerSupplierActivity;
import com.torravio.ui.activity.purchase.approve.PassApprovePassDetailActivity;
import com.torravio.ui.activity.purchase.approve.WaitApprovePassDetailActivity;
import com.torravio.ui.activity.purchase.record.RecordDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsApproveTest extends AppTest {

    /** The list of tab `i` (a tab's fragment, found through the fragment manager). */
    static RecyclerView list(AppCompatActivity a, int i) {
        // Takes the fragment that has a view and whose VALUE argument equals the tab index as a
        // string. Throws AssertionError if none matches, for example when the tab was never shown.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments() != null
                    && String.valueOf(i).equals(f.getArguments().getString("VALUE"))) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + i);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Looks up a record by id in the server's records table.
     */
    static JsonObject record(long id) {
        return server.find("records", "id", id);
    }

    /** Pending tab → detail; reject one with a reason; change a line's number and supplier (total updates), e-mail detail, pass. */
    @Test
    public void approverRejectsOneAndPassesAnotherAfterEditingALine() {
        signIn(1);
        GoodsApproveActivity a = start(GoodsApproveActivity.class);
        RecyclerView pending = list(a, 0);
        idleUntil(() -> pending.getAdapter().getItemCount() == 2);

        // An empty reason is refused with a toast before a reason is typed.
        tap(row(pending, 0)); // record 2, applied for today
        WaitApprovePassDetailActivity d = next(a, WaitApprovePassDetailActivity.class);
        idleUntil(() -> d.findViewById(R.id.scrollView).isShown());
        click(d, R.id.tvReject);
        Dialog reason = ShadowDialog.getLatestDialog();
        tap(reason.findViewById(R.id.tvEnsure));
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.etReason)).setText("库存尚足");
        tap(reason.findViewById(R.id.tvEnsure));
        idleUntil(d::isFinishing);
        // Status 2 is what a rejection stores, with the reason as the remark of the first audit
        // log.
        assertEquals(2, record(2).get("status").getAsInt());
        assertEquals("库存尚足", record(2).getAsJsonArray("auditLogs").get(0).getAsJsonObject().get("remark").getAsString());
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem()); // moved to the decided tab
        pager.setCurrentItem(0);
        // Going back to the pending tab, it reloads with one record left.
        idleUntil(() -> pending.getAdapter().getItemCount() == 1);

        tap(row(pending, 0)); // record 1 by 李四
        WaitApprovePassDetailActivity p = next(a, WaitApprovePassDetailActivity.class);
        idleUntil(() -> p.findViewById(R.id.scrollView).isShown());
        // The total shows 6193.00 before the edit.
        assertTrue(text(p, R.id.tvTotalNumMoney), text(p, R.id.tvTotalNumMoney).endsWith("6193.00"));
        RecyclerView lines = p.findViewById(R.id.rvOrderDetail);
        tap(row(lines, 0).findViewById(R.id.llBuyerNum)); // 医用外科口罩 100 × 35.00 from supplier 2
        Dialog num = ShadowDialog.getLatestDialog();
        tap(num.findViewById(R.id.rlSupplier));
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvSupplier), 1));
        num = ShadowDialog.getLatestDialog();
        ((EditText) num.findViewById(R.id.buyerNum)).setText("50");
        tap(num.findViewById(R.id.btnEnsure));
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Halving 100 to 50 at 35.00 removes 50 × 35.00 = 1750.00, and 6193.00 − 1750.00 =
        // 4443.00, so the price is unchanged by the supplier switch.
        assertTrue(text(p, R.id.tvTotalNumMoney), text(p, R.id.tvTotalNumMoney).endsWith("4443.00"));
        assertEquals("上海联合卫生用品有限公司", ((TextView) row(lines, 0).findViewById(R.id.tvSupplierName)).getText().toString());
        // The line shown first on screen is stored second in the record's lines.
        JsonObject line = record(1).getAsJsonArray("lines").get(1).getAsJsonObject();
        // The second supplier in the sheet is supplier 3.
        assertEquals("3", line.get("supplierId").getAsString());
        assertEquals(50, line.get("purchaseNum").getAsInt());

        tap(row(lines, 1).findViewById(R.id.llLookEmailDetail)); // header of the lines sent by e-mail
        EmailDetailActivity mail = next(p, EmailDetailActivity.class);
        RecyclerView mails = mail.findViewById(R.id.recyclerView);
        idleUntil(() -> mails.getAdapter().getItemCount() == 1);
        // The e-mail detail lists one mail.
        assertTrue(screen(mail), texts(row(mails, 0)).contains("sales@kangda-med.example"));

        click(p, R.id.tvPassEmail);
        idleUntil(p::isFinishing);
        assertEquals(1, record(1).get("status").getAsInt());
        JsonArray orders = server.db.getAsJsonArray("recordOrders");
        int made = 0;
        // Counts the orders created for record 1.
        for (int i = 0; i < orders.size(); i++) made += orders.get(i).getAsJsonObject().get("recordId").getAsLong() == 1 ? 1 : 0;
        assertEquals(2, made); // one order per supplier
        RecyclerView decided = list(a, 1);
        idleUntil(() -> decided.getAdapter().getItemCount() == 7); // both decisions are listed there
    }

    /** A record decided meanwhile (elsewhere) is refused with the server's word, and the screen stays. */
    @Test
    public void recordDecidedMeanwhileIsRefused() {
        signIn(1);
        GoodsApproveActivity a = start(GoodsApproveActivity.class);
        RecyclerView pending = list(a, 0);
        idleUntil(() -> pending.getAdapter().getItemCount() == 2);
        tap(row(pending, 0));
        WaitApprovePassDetailActivity d = next(a, WaitApprovePassDetailActivity.class);
        idleUntil(() -> d.findViewById(R.id.scrollView).isShown());
        // Record 2 is marked passed only after its detail has loaded, so the refusal comes from
        // the server.
        record(2).addProperty("status", 1);

        click(d, R.id.tvPassEmail);
        idleUntil(() -> "该申请已审批".equals(ShadowToast.getTextOfLatestToast()));
        click(d, R.id.tvReject);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.etReason)).setText("重复");
        // Clearing the toasts means the wait below must see a new refusal, not the one left by the
        // pass attempt.
        ShadowToast.reset();
        tap(reason.findViewById(R.id.tvEnsure));
        idleUntil(() -> "该申请已审批".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, both the detail screen and the reason dialog stay open.
        assertFalse(d.isFinishing());
        assertTrue(reason.isShowing());
    }

    /** Company type 12: the apply list has no filter; an approval shows the e-mail row instead of the header link, and mails every line. */
    @Test
    public void companyType12MailsEveryLine() {
        // The employee and the company both get type 12 before signing in.
        server.find("employees", "id", 1L).addProperty("companyType", 12);
        server.find("companies", "id", 1L).addProperty("companyType", 12);
        signIn(1);
        GoodsApplyActivity apply = start(GoodsApplyActivity.class);
        RecyclerView goods = apply.findViewById(R.id.recyclerView);
        idleUntil(() -> goods.getAdapter().getItemCount() == 5); // the goods not of first operation
        // Company type 12 hides the apply list's filter.
        assertFalse(apply.findViewById(R.id.tv_publish_now).isShown());

        // show(apply) starts the approval screen from the apply screen.
        GoodsApproveActivity.show(apply);
        GoodsApproveActivity a = next(apply, GoodsApproveActivity.class);
        RecyclerView pending = list(a, 0);
        idleUntil(() -> pending.getAdapter().getItemCount() == 2);
        tap(row(pending, 1)); // record 1: lines from suppliers 1 and 2
        WaitApprovePassDetailActivity d = next(a, WaitApprovePassDetailActivity.class);
        idleUntil(() -> d.findViewById(R.id.scrollView).isShown());
        RecyclerView lines = d.findViewById(R.id.rvOrderDetail);
        // The first line's title reads as a purchase order.
        assertEquals("采购订单", ((TextView) row(lines, 0).findViewById(R.id.tvTitleDes)).getText().toString());
        assertFalse(row(lines, 1).findViewById(R.id.llLookEmailDetail).isShown()); // the e-mail row instead
        click(d, R.id.rlEmailDetail);
        EmailDetailActivity mail = next(d, EmailDetailActivity.class);
        RecyclerView mails = mail.findViewById(R.id.recyclerView);
        idleUntil(() -> mails.getAdapter().getItemCount() == 2); // suppliers 1 and 2
    }

    /** Decided tab: a rejected record opens its approval detail, a passed one its suppliers → the order. */
    @Test
    public void decidedTabOpensRecordDetailOrSupplierOrders() {
        signIn(1);
        GoodsApproveActivity a = start(GoodsApproveActivity.class);
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView decided = list(a, 1);
        // Five records are already decided.
        idleUntil(() -> decided.getAdapter().getItemCount() == 5);

        tap(row(decided, 0)); // record 5, rejected
        RecordDetailActivity r = next(a, RecordDetailActivity.class);
        idleUntil(() -> r.findViewById(R.id.scrollView).isShown());
        // A rejected record opens the record detail, titled as an approval detail.
        assertEquals("审批详情", text(r, R.id.tvToolbarTitle));
        assertTrue(screen(r), r.findViewById(R.id.tvTotalNumMoney).isShown() && screen(r).contains("已驳回"));

        tap(row(decided, 1)); // record 3, passed, two suppliers
        GoodsInnerSupplierActivity s = next(a, GoodsInnerSupplierActivity.class);
        RecyclerView suppliers = s.findViewById(R.id.recyclerView);
        assertEquals(2, suppliers.getAdapter().getItemCount());
        // The second supplier's order opens, showing only that supplier's lines and its 1800.00
        // total.
        tap(row(suppliers, 1));
        PassApprovePassDetailActivity o = next(s, PassApprovePassDetailActivity.class);
        idleUntil(() -> o.findViewById(R.id.scrollView).isShown());
        assertEquals("上海联合卫生用品有限公司", text(o, R.id.tvSupplier));
        assertTrue(screen(o), screen(o).contains("医用脱脂纱布块") && text(o, R.id.tvTotalNumMoney).endsWith("1800.00"));
        // A line belonging to the other supplier is absent from this order.
        assertFalse(screen(o).contains("一次性使用输液器"));
    }
}
