/*
 * Binds purchase order product cards with a background colour chosen by purchase status, price,
 * format, manufacturer, ordered quantity and stock against its alarm bounds. Each card has a body
 * that collapses and expands when the header is tapped. The supplier row is hidden on every card.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.PassApproveProductBean;
import com.torravio.widget.ExpandLayout;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

/**
 * Des:进货单-商品列表
 */
public class PassAvProductAdapter extends BaseQuickAdapter<PassApproveProductBean, BaseViewHolder> {
    public PassAvProductAdapter(int layoutResId, @Nullable List<PassApproveProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassApproveProductBean item) {
        //按紧急度设置卡片背景色
        CardView cardView = helper.getView(R.id.cardView);
        // Status 1 uses sug_bg and 2 uses must_bg; any other value, including unexpected ones,
        // falls back to normal_bg.
        switch (item.getPurchaseStatus()) {
            case 1:
                cardView.setCardBackgroundColor(ResHelper.getColor(R.color.sug_bg));
                break;
            case 2:
                cardView.setCardBackgroundColor(ResHelper.getColor(R.color.must_bg));
                break;
            default:
                cardView.setCardBackgroundColor(ResHelper.getColor(R.color.normal_bg));
                break;
        }
        helper.setText(R.id.tvSinglePrice, BigDecimalUtils.keep2Decimal(item.getPrice()));
        helper.setText(R.id.tvProductFormat, item.getProductFormat());
        helper.setText(R.id.tvManufacturer, item.getManufacturer());

        // Hidden unconditionally, and nothing here fills the supplier fields.
        helper.getView(R.id.llSupplier).setVisibility(View.GONE);

        helper.setText(R.id.tvTitle, item.getProductName());
        helper.setText(R.id.tvBuyNum, ResHelper.getString(R.string.product_buy_num, item.getOrderNum()));
        // real_store receives three values in this order: inventory count, minimum alarm, maximum
        // alarm.
        helper.setText(R.id.tvRealStore, ResHelper.getString(R.string.real_store, item.getInventoryNumber(), item.getAlarmMin(), item.getAlarmMax()));
        ImageView ivArrow = helper.getView(R.id.ivArrow);
        final ExpandLayout expandLayout = helper.getView(R.id.expandLayout);
        // Reset on each bind as in the comment list. The header listener below replaces any
        // earlier one, so recycled cards toggle their own body.
        expandLayout.initExpand(false, ivArrow, true);
        final RelativeLayout rlHead = helper.getView(R.id.rlHead);
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandLayout.toggleExpand();
            }
        });
    }
}
