/*
 * Binds each selectable product row for a create-order list: it shows product details, lets the
 * user pick a quantity, and collapses the details panel behind an arrow. Each row's AmountView
 * writes the picked count back into its ProductExtractBean, so the selection lives in the data
 * list and survives rebinding. After each change the adapter calls the registered
 * ITotalAmountChanged so the host can recompute the order total from those beans. Delete taps on a
 * row go out as child clicks through the base adapter.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.ProductExtractBean;
import com.torravio.widget.AmountView;
import com.torravio.widget.ExpandLayout;
import com.zxl.baselib.util.formatter.BigDecimalUtils;

import java.util.List;

public class PsCntCreateListAdapter extends BaseQuickAdapter<ProductExtractBean, BaseViewHolder> {
    /**
     * Optional listener; it may be left unset, in which case quantity changes only update the
     * bean.
     */
    private ITotalAmountChanged mITotalAmountChanged;

    public void setITotalAmountChanged(ITotalAmountChanged iTotalAmountChanged) {
        mITotalAmountChanged = iTotalAmountChanged;
    }

    public PsCntCreateListAdapter(int layoutResId, @Nullable List<ProductExtractBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductExtractBean item) {
        helper.setText(R.id.tvProductName, item.getProductName());
        helper.setText(R.id.tvStoreNum, String.valueOf(item.getNotOrderNum()));
        helper.setText(R.id.tvSinglePrice, BigDecimalUtils.keep2Decimal(item.getPrice()));
        helper.setText(R.id.tvProductNo, item.getProductNo());
        helper.setText(R.id.tvProductFormat, item.getProductFormat());
        helper.setText(R.id.tvRegistratNoName, item.getRegistratNoName());
        helper.setText(R.id.tvRegistratNo, item.getRegistratNo());
        helper.setText(R.id.tvManufacturer, item.getManufacturer());

        ImageView ivArrow = helper.getView(R.id.ivArrow);
        ivArrow.setImageResource(R.mipmap.ic_order_arrow_down);
        LinearLayout llArrow = helper.getView(R.id.llArrow);
        ExpandLayout expandLayout = helper.getView(R.id.expandLayout);

        AmountView amountView = helper.getView(R.id.amountView);
        // Passes the not-yet-ordered count to the widget, then restores the previously chosen
        // count from the bean, so a recycled row shows this item's own selection.
        amountView.setGoodsStorage(item.getNotOrderNum());
        amountView.setNowShowText(item.getSelectSize());
        // Set again on every bind, so the lambda captures the item now bound rather than whatever
        // item the view held before.
        amountView.setOnAmountChangeListener(count -> {
            item.setSelectSize(count);
            if (mITotalAmountChanged != null) {
                mITotalAmountChanged.justCalculateTotalPrice();
            }
        });

        if (expandLayout != null) {
            // Rows always start collapsed, which matches the down-arrow image set above.
            expandLayout.initExpand(false, ivArrow);
        }

        llArrow.setOnClickListener(new MyExpandListener(expandLayout));

        // Delete is reported through the base adapter's item-child click callback, so the host
        // decides what removing a row means.
        helper.addOnClickListener(R.id.ivDelete);
    }

    /**
     * Toggles the details panel of the row it was built for; a new instance is created on each
     * bind.
     */
    private class MyExpandListener implements View.OnClickListener {
        private ExpandLayout mExpandLayout;

        public MyExpandListener(ExpandLayout expandLayout) {
            this.mExpandLayout = expandLayout;
        }

        @Override
        public void onClick(View v) {
            mExpandLayout.toggleExpand();
        }
    }

    /**
     * Callback the host implements to recompute the total after any row's selected count changes.
     */
    public interface ITotalAmountChanged {
        void justCalculateTotalPrice();
    }
}
