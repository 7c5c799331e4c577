/*
 * Binds the product rows on an order detail screen: the name, unit price, quantity, line total and
 * registration data, with a collapsible details panel. The quantity shown is the order count, or
 * the purchase count when the order count is zero. Prices and money are formatted to two decimals
 * before they go into the string resources. The header toggles the panel, and both the setup and
 * the toggle skip a layout that has no expand view.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.OrderProductBean;
import com.torravio.widget.ExpandLayout;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class PsDetailProductAdapter extends BaseQuickAdapter<OrderProductBean, BaseViewHolder> {

    public PsDetailProductAdapter(int layoutResId, @Nullable List<OrderProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderProductBean productsBean) {
        baseViewHolder.setText(R.id.tvProductName, productsBean.getProductName());
        baseViewHolder.setText(R.id.tvProductPrice, ResHelper.getString(R.string.order_product_single_price,
                BigDecimalUtils.keep2Decimal(productsBean.getPrice())));
        // Chooses the displayed quantity, e.g. orderNum 0 and purNum 5 gives 5, while orderNum 3
        // gives 3 whatever purNum is.
        int num;
        if (productsBean.getOrderNum() == 0) {
            num = productsBean.getPurNum();
        } else {
            num = productsBean.getOrderNum();
        }
        baseViewHolder.setText(R.id.tvProductNum, ResHelper.getString(R.string.order_product_num, String.valueOf(num)));
        baseViewHolder.setText(R.id.tvProductTotal, ResHelper.getString(R.string.order_product_total_money,
                BigDecimalUtils.keep2Decimal(productsBean.getMoney())));
        baseViewHolder.setText(R.id.tvProductNo, productsBean.getProductNo());
        baseViewHolder.setText(R.id.tvProductFormat, productsBean.getProductFormat());
        baseViewHolder.setText(R.id.tvRegistratNoName, productsBean.getRegistratNoName());
        baseViewHolder.setText(R.id.tvRegistratNo, productsBean.getRegistratNo());
        baseViewHolder.setText(R.id.tvManufacturer, productsBean.getManufacturer());

        ImageView ivArrow = baseViewHolder.getView(R.id.ivArrow);
        ExpandLayout expandLayout = baseViewHolder.getView(R.id.expandLayout);
        // Guarded because a layout without an expandLayout gives null here; the click handler
        // checks it again for the same reason.
        if (expandLayout != null) {
            expandLayout.initExpand(false, ivArrow, true);
        }
        RelativeLayout rlHead = baseViewHolder.getView(R.id.rlHead);
        rlHead.setOnClickListener(v -> {
            if (expandLayout != null) {
                expandLayout.toggleExpand();
            }
        });
    }
}
