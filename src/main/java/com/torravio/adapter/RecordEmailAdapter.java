/*
 * Binds the recorded emails: the recipient address, subject, content, a nested product list and
 * the item count with total money. Each row has an expandable panel, which starts open for the row
 * at adapter position zero and closed for every other row, and tapping the content area toggles
 * it. The same content text goes into both the short view and the long view.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.RecordEmailBean;
import com.torravio.widget.ExpandLayout;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class RecordEmailAdapter extends BaseQuickAdapter<RecordEmailBean, BaseViewHolder> {

    public RecordEmailAdapter(int layoutResId, @Nullable List<RecordEmailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordEmailBean item) {
        helper.setText(R.id.tvReceiveName, item.getAddress());
        helper.setText(R.id.tvTheme, item.getSubject());
        helper.setText(R.id.tvShortContent, item.getContent());
        helper.setText(R.id.tvLongContent, item.getContent());
        ImageView ivArrow = helper.getView(R.id.ivArrowDown);

        View view = helper.getView(R.id.llContent);
        ExpandLayout expandLayout = helper.getView(R.id.expandLayout);

        // Expand state is set on every bind from the position alone, so a recycled row does not
        // carry over the open or closed state of an earlier row.
        if (helper.getAdapterPosition() == 0) {
            expandLayout.initExpand(true, ivArrow, true);
        } else {
            expandLayout.initExpand(false, ivArrow, true);
        }
        view.setOnClickListener(v -> expandLayout.toggleExpand());

        RecyclerView rvProduct = helper.getView(R.id.rvProduct);
        rvProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new inner adapter for each bind shows this record's own product lines.
        rvProduct.setAdapter(new RdInnerProductAdapter(R.layout.item_email_inner_product, item.getRecords()));

        // Reuses the order-sum string, with the item count as text and the money kept to two
        // decimals.
        helper.setText(R.id.tvNumTotal, ResHelper.getString(R.string.down_order_sum, String.valueOf(item.getItemNum()), BigDecimalUtils.keep2Decimal(item.getMoney())));
    }
}
