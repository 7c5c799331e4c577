/*
 * Binds compact product rows from a purchase order's product list, showing name, price and ordered
 * quantity.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.PsOrderListBean;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class ProductHAdapter extends BaseQuickAdapter<PsOrderListBean.ProductsBean, BaseViewHolder> {
    public ProductHAdapter(int layoutResId, @Nullable List<PsOrderListBean.ProductsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PsOrderListBean.ProductsBean productsBean) {
        baseViewHolder.setText(R.id.tvName, productsBean.getProductName());
        // The price passes through keep2Decimal and the product_price resource, matching the
        // contract list's amount format.
        baseViewHolder.setText(R.id.tvPrice, ResHelper.getString(R.string.product_price, BigDecimalUtils.keep2Decimal(productsBean.getPrice())));
        // The order count is formatted by the product_num string resource.
        baseViewHolder.setText(R.id.tvNum, ResHelper.getString(R.string.product_num, productsBean.getOrderNum()));
    }
}
