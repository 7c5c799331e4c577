/*
 * Binds each ProductExtractBean to a list row that shows the product's details, a quantity stepper
 * and a collapsible details section. Quantity edits are written back into the bean, and the
 * registered ITotalAmountChanged callback is then asked to recompute the total. If no callback has
 * been set, edits still update the bean but nobody is told. The delete, edit and price views only
 * report child clicks, so the host handles those actions.
 */
package com.torravio;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.model.bean.ProductExtractBean;
import com.torravio.widget.AmountView;
import com.torravio.widget.ExpandLayout;
import com.zxl.baselib.util.formatter.BigDecimalUtils;

import java.util.List;

public class PsCreateListAdapter extends BaseQuickAdapter<ProductExtractBean, BaseViewHolder> {
    private ITotalAmountChanged mITotalAmountChanged;


    public void setITotalAmountChanged(ITotalAmountChanged ITotalAmountChanged) {
        mITotalAmountChanged = ITotalAmountChanged;
    }

    public PsCreateListAdapter(int layoutResId, @Nullable List<ProductExtractBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, ProductExtractBean item) {
        helper.setText(R.id.tvProductName, item.getProductName());
        helper.setText(R.id.tvSinglePrice, BigDecimalUtils.keep2Decimal(item.getPrice()));
        helper.setText(R.id.tvProductNo, item.getProductNo());
        helper.setText(R.id.tvProductFormat, item.getProductFormat());
        helper.setText(R.id.tvRegistratNoName, item.getRegistratNoName());
        helper.setText(R.id.tvRegistratNo, item.getRegistratNo());
        helper.setText(R.id.tvManufacturer, item.getManufacturer());
        ImageView ivArrow = helper.getView(R.id.ivArrow);
        // Rows are recycled, so the arrow is reset to the down icon and the section is collapsed
        // on each bind. Without this, a row keeps the expanded state of whatever item used it
        // before.
        ivArrow.setImageResource(R.mipmap.ic_order_arrow_down);
        LinearLayout llArrow = helper.getView(R.id.llArrow);
        ExpandLayout expandLayout = helper.getView(R.id.expandLayout);

        AmountView amountView = helper.getView(R.id.amountView);
        // Shows the bean's stored count rather than whatever the recycled stepper last displayed.
        amountView.setNowShowText(item.getSelectSize());
        amountView.setOnAmountChangeListener(new AmountView.AmountChangeListener() {
            @Override
            public void onAmountChanged(int amount) {
                // The listener captures this bind's item, so the new count lands in the bean the
                // row now shows. The bean data, not the view, is what the total is computed from.
                item.setSelectSize(amount);
                if (mITotalAmountChanged != null) {
                    mITotalAmountChanged.justCalculateTotalPrice();
                }
            }
        });
        if (expandLayout != null) {
            expandLayout.initExpand(false, ivArrow);
        }


        llArrow.setOnClickListener(new MyExpandListener(expandLayout));

        // These ids are reported through the library's item-child click callback. The adapter
        // itself does nothing on delete, edit or price taps.
        helper.addOnClickListener(R.id.ivDelete).
                addOnClickListener(R.id.ivEdit)
                .addOnClickListener(R.id.tvSinglePrice);


    }

    /**
     * Each bind creates a new instance holding that row's ExpandLayout, so a tap toggles only its
     * own section.
     */
    private class MyExpandListener implements View.OnClickListener {
        private ExpandLayout mExpandLayout;

        public MyExpandListener(ExpandLayout expandLayout) {
            mExpandLayout = expandLayout;
        }

        @Override
        public void onClick(View v) {
            mExpandLayout.toggleExpand();

        }
    }


    /**
     * Implemented by the host to recompute the total price after any row's quantity changes.
     */
    public interface ITotalAmountChanged {
        void justCalculateTotalPrice();
    }
}
