/*
 * Binds the order list: a colored status tag, the order number, supplier, order date, item count
 * with total, and a nested list of the order's products. An action bar at the bottom appears only
 * when the row's flag is set, and the status decides which buttons it holds. Delete, modify and
 * submit taps go to the host as child clicks through the base adapter.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.commom.OrderStatus;
import com.torravio.model.bean.PsOrderListBean;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class PsOrderAdapter extends BaseQuickAdapter<PsOrderListBean, BaseViewHolder> {

    public PsOrderAdapter(int layoutResId, @Nullable List<PsOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PsOrderListBean psListBean) {
        TextView tvTag = baseViewHolder.getView(R.id.tvTag);
        tvTag.setText(psListBean.getStatusName());
        // Picks the tag background by status: pass, rejected and wait-submit each have their own
        // drawable, and any other status, including null, falls through to the default.
        if (OrderStatus.ALREADY_PASS.getStatus().equals(psListBean.getStatus())) {
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_pass));
        } else if (OrderStatus.ALREADY_REJECTED.getStatus().equals(psListBean.getStatus())) {
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_reject));
        } else if (OrderStatus.WAIT_SUBMIT.getStatus().equals(psListBean.getStatus())) {
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_submit));
        } else {
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_default));
        }
        baseViewHolder.setText(R.id.tvOrderNo, ResHelper.getString(R.string.order_no, psListBean.getOrderNo()));
        baseViewHolder.setText(R.id.tvSupplierName, ResHelper.getString(R.string.order_supplier_name, psListBean.getSupplierName()));
        // The order date goes through TimeUtil.getDayTime before formatting, and the money is kept
        // to two decimals.
        baseViewHolder.setText(R.id.tvDownTime, ResHelper.getString(R.string.down_order_time, TimeUtil.getDayTime(psListBean.getOrderDate())));
        baseViewHolder.setText(R.id.tvDownSum, ResHelper.getString(R.string.down_order_sum, String.valueOf(psListBean.getItemNum()),
                BigDecimalUtils.keep2Decimal(psListBean.getTotalMoney())));

        RecyclerView recyclerView = baseViewHolder.getView(R.id.recycleList);
        // A new layout manager and a new inner adapter are created on every bind, so the nested
        // list always shows this row's products.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new ProductHAdapter(R.layout.item_inner_product_text, psListBean.getProducts()));

        LinearLayout llBottomSubmit = baseViewHolder.getView(R.id.llBottomSubmit);
        TextView tvDelete = baseViewHolder.getView(R.id.tvDelete);
        TextView tvModify = baseViewHolder.getView(R.id.tvModify);
        TextView tvSubmit = baseViewHolder.getView(R.id.tvSubmit);
        // The flag gates the whole action bar; when it is false, the button visibility below is
        // left as it was.
        if (psListBean.isFlag()) {
            llBottomSubmit.setVisibility(View.VISIBLE);
            // Only orders awaiting submission or already rejected can be deleted or modified; e.g.
            // a rejected order shows delete and modify but not submit, and a wait-submit order
            // shows all three.
            if (OrderStatus.WAIT_SUBMIT.getStatus().equals(psListBean.getStatus()) ||
                    OrderStatus.ALREADY_REJECTED.getStatus().equals(psListBean.getStatus())) {
                tvDelete.setVisibility(View.VISIBLE);
                tvModify.setVisibility(View.VISIBLE);
                if (OrderStatus.ALREADY_REJECTED.getStatus().equals(psListBean.getStatus())) {
                    tvSubmit.setVisibility(View.GONE);
                } else {
                    tvSubmit.setVisibility(View.VISIBLE);
                }
            } else {
                tvDelete.setVisibility(View.GONE);
                tvModify.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
            }
        } else {
            llBottomSubmit.setVisibility(View.GONE);
        }

        // Registered even when the buttons are hidden; GONE views get no taps, so no click arrives
        // from them.
        baseViewHolder.addOnClickListener(R.id.tvDelete).addOnClickListener(R.id.tvModify).addOnClickListener(R.id.tvSubmit);
    }
}
