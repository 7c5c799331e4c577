/*
 * Drives the purchase-record screen for signed-in employee 1 through its three ViewPager tabs:
 * pending, passed and rejected. A rejected record is reopened for editing, one line's quantity is
 * changed through a dialog, and the record is resubmitted. Another rejected record is deleted.
 * Lists load asynchronously, so each step waits with idleUntil on an adapter count or a visible
 * view. The list objects are fetched once and reused, so later counts show each tab reloading
 * after the server changed. Server state is checked through record(id).
 */
package com.torravio.goods;

import static com.torravio.goods.GoodsApplyTest.row;
import static com.torravio.goods.GoodsApplyTest.tap;
import static com.torravio.goods.GoodsApproveTest.list;
import static com.torravio.goods.GoodsApproveTest.record;
import static com.torravio.goods.GoodsApproveTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity.purchase.record.GoodsRecordActivity;
import com.torravio.ui.activity.purchase.record.RecordDetailActivity;
import com.torravio.ui.activity.purchase.record.RecordRejectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsRecordTest extends AppTest {

    /** My records by tab and their detail; a rejected one is edited and resubmitted, another deleted. */
    @Test
    public void recordsByTabRejectedOneEditedAndResubmittedAnotherDeleted() {
        signIn(1);
        GoodsRecordActivity a = start(GoodsRecordActivity.class);
        ViewPager pager = a.findViewById(R.id.viewPager);
        RecyclerView pending = list(a, 0);
        // Waiting for the row to exist keeps the tap from hitting an unbound list.
        idleUntil(() -> pending.getAdapter().getItemCount() == 1);
        tap(row(pending, 0));
        RecordDetailActivity d = next(a, RecordDetailActivity.class);
        idleUntil(() -> d.findViewById(R.id.scrollView).isShown());
        assertEquals("记录详情", text(d, R.id.tvToolbarTitle));
        // A pending record of one's own hides both the money total and the approval section.
        assertFalse(d.findViewById(R.id.tvTotalNumMoney).isShown() || d.findViewById(R.id.llApproveTitle).isShown());
        assertTrue(screen(d), screen(d).contains("医用胶带") && screen(d).contains("待审批"));

        pager.setCurrentItem(1);
        // The tab's list is fetched only after switching, once the pager has created that page.
        RecyclerView passed = list(a, 1);
        idleUntil(() -> passed.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(passed, 0)).contains("已通过"));

        pager.setCurrentItem(2);
        RecyclerView rejected = list(a, 2);
        idleUntil(() -> rejected.getAdapter().getItemCount() == 2);
        tap(row(rejected, 0)); // record 5
        RecordRejectActivity r = next(a, RecordRejectActivity.class);
        idleUntil(() -> r.findViewById(R.id.scrollView).isShown());
        click(r, R.id.tvEnsure); // 重新编辑
        RecyclerView lines = r.findViewById(R.id.rvOrderDetail);
        // The row's quantity area is tapped, not the row, because it opens the number dialog.
        tap(row(lines, 0).findViewById(R.id.llBuyerNum)); // 医用棉签, 50 at most
        Dialog num = ShadowDialog.getLatestDialog();
        ((EditText) num.findViewById(R.id.buyerNum)).setText("40");
        tap(num.findViewById(R.id.btnEnsure));
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored record is checked: the second entry of its lines array now holds 40 as
        // purchaseNum.
        assertEquals(40, record(5).getAsJsonArray("lines").get(1).getAsJsonObject().get("purchaseNum").getAsInt());
        click(r, R.id.tvEnsureSubmit);
        idleUntil(r::isFinishing);
        // Resubmitting puts status back to 0, and the rejected tab drops from two rows to one.
        assertEquals(0, record(5).get("status").getAsInt());
        idleUntil(() -> rejected.getAdapter().getItemCount() == 1);

        tap(row(rejected, 0)); // record 7
        RecordRejectActivity r7 = next(a, RecordRejectActivity.class);
        idleUntil(() -> r7.findViewById(R.id.scrollView).isShown());
        click(r7, R.id.tvDel);
        idleUntil(r7::isFinishing);
        // Deleting removes the record from the server, so record(7) gives null and the rejected
        // tab empties.
        assertNull(record(7));
        idleUntil(() -> rejected.getAdapter().getItemCount() == 0);

        // The pending list fetched at the start is reused; its count reaching 2 shows the tab
        // reloaded.
        pager.setCurrentItem(0);
        idleUntil(() -> pending.getAdapter().getItemCount() == 2); // the resubmitted one is pending again
    }
}
