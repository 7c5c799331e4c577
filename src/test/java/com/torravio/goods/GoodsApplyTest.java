/*
 * Checks the goods-application screen: the list of goods, its filter dialog, the quantity and
 * supplier dialogs, submitting ticked goods, and opening one goods' detail. row() and tap() are
 * also used by GoodsApproveTest. row() lays a RecyclerView out before taking a row's view, and
 * tap() clicks and then settles, so each step sees the screen after the click has been handled.
 */
package com.torravio.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.torravio.AppTest;
import com.torravio.R;
import com.torravio.ui.activity.purchase.apply.GoodsApplyActivity;
import com.torravio.ui.activity.purchase.apply.GoodsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsApplyTest extends AppTest {

    /**
     * The RecyclerView is laid out 6000 pixels high so the row's holder exists.
     * findViewHolderForAdapterPosition returns null for an unbound position, which makes this
     * throw.
     */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static void tap(View v) {
        v.performClick();
        settle();
    }

    private static String title(RecyclerView rv, int i) {
        // A row's title is its first text.
        return texts(row(rv, i)).get(0);
    }

    /** Filter (company type 11), number and supplier in the dialogs, tick, submit; goods detail. */
    @Test
    public void applyFiltersSetsNumberAndSupplierSubmitsAndOpensDetail() {
        signIn(1);
        GoodsApplyActivity a = start(GoodsApplyActivity.class);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("医用外科口罩", title(rv, 0)); // first-operation goods first, must-buy first

        click(a, R.id.tv_publish_now);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((RadioGroup) filter.findViewById(R.id.radioGroup)).check(R.id.radioNormal);
        idleUntil(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals("一次性使用无菌注射器", title(rv, 0));

        tap(row(rv, 0).findViewById(R.id.tvBuyShow));
        Dialog num = ShadowDialog.getLatestDialog();
        // The quantity dialog opens prefilled with 1700.
        assertEquals("1700", ((EditText) num.findViewById(R.id.buyerNum)).getText().toString());
        tap(num.findViewById(R.id.rlSupplier));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picking a supplier returns to the quantity dialog, which is fetched again as the latest
        // dialog.
        tap(row(sheet.findViewById(R.id.rvSupplier), 1));
        num = ShadowDialog.getLatestDialog();
        assertTrue(num.isShowing());
        assertEquals("宁波华瑞医用材料有限公司", ((android.widget.TextView) num.findViewById(R.id.supplierName)).getText().toString());
        ((EditText) num.findViewById(R.id.buyerNum)).setText("0");
        tap(num.findViewById(R.id.btnEnsure));
        assertEquals("采购数量不能为0", ShadowToast.getTextOfLatestToast());
        ((EditText) num.findViewById(R.id.buyerNum)).setText("1701");
        // 1701 is one more than the prefilled 1700. It shows tvTips and leaves the dialog open,
        // unlike 600 below.
        tap(num.findViewById(R.id.btnEnsure));
        assertTrue(num.findViewById(R.id.tvTips).isShown());
        ((EditText) num.findViewById(R.id.buyerNum)).setText("600");
        tap(num.findViewById(R.id.btnEnsure));
        assertTrue(!num.isShowing());
        assertTrue(texts(row(rv, 0)).contains("600"));

        // Submitting with nothing ticked is refused with a toast.
        click(a, R.id.btnApprove);
        assertEquals("请选择经营品种", ShadowToast.getTextOfLatestToast());
        tap(row(rv, 0).findViewById(R.id.checkbox));
        click(a, R.id.btnApprove);
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new record is the last element of the records array.
        JsonObject record = server.db.getAsJsonArray("records").get(server.db.getAsJsonArray("records").size() - 1).getAsJsonObject();
        JsonObject line = record.getAsJsonArray("lines").get(0).getAsJsonObject();
        assertEquals(1, record.getAsJsonArray("lines").size());
        assertEquals("1", line.get("productId").getAsString());
        // Supplier id 2 matches the second row picked in the supplier sheet.
        assertEquals("2", line.get("supplierId").getAsString());
        assertEquals(600, line.get("purchaseNum").getAsInt());
        assertEquals(1, line.get("isThirdFlag").getAsInt());

        // After submitting, the list reloads with five goods again, and the second row opens that
        // goods' detail.
        idleUntil(() -> rv.getAdapter().getItemCount() == 5);
        tap(row(rv, 1));
        GoodsDetailActivity d = next(a, GoodsDetailActivity.class);
        idleUntil(() -> d.findViewById(R.id.llContent).isShown());
        assertEquals("8", ((android.widget.TextView) d.findViewById(R.id.tvInventoryNumber)).getText().toString());
        String shown = screen(d);
        assertTrue(shown, shown.contains("医用胶带") && shown.contains("宁波华瑞医用材料有限公司"));
    }
}
