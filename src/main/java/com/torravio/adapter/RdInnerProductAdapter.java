/*
 * Binds one product line inside a record's nested list: the product name plus one formatted line
 * built from the purchase count and the unit price kept to two decimals.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.RecordProductBean;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class RdInnerProductAdapter extends BaseQuickAdapter<RecordProductBean, BaseViewHolder> {

    public RdInnerProductAdapter(int layoutResId, @Nullable List<RecordProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordProductBean item) {
        helper.setText(R.id.tvProductName, item.getProductName());
        helper.setText(R.id.tvProductSum, ResHelper.getString(R.string.inner_product, item.getPurchaseNum(),
                BigDecimalUtils.keep2Decimal(item.getPrice())));
    }
}
