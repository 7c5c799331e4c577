/*
 * Binds GoodsApplyBean rows into selectable purchase cards whose checkbox, pen icon and background
 * follow the purchase status. While binding, convert also writes defaults back into the bean, so
 * the adapter's data list holds the shown buy number and supplier afterwards. Checkbox and
 * tvBuyShow taps go to the base adapter's child-click listener.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.GoodsApplyBean;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class GoodsApplyAdapter extends BaseQuickAdapter<GoodsApplyBean, BaseViewHolder> {

    public GoodsApplyAdapter(int layoutResId, @Nullable List<GoodsApplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsApplyBean item) {
        CardView cardView = helper.getView(R.id.cardApply);
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // The checkbox reflects the bean's selected flag; the tap itself is handled outside,
        // through the child-click listener registered below.
        checkBox.setChecked(item.isSelected());

        // 0: normal, 1: suggested purchase, 2: required purchase
        switch (item.getPurchaseStatus()) {
            case 0: {
                checkBox.setEnabled(false);
                helper.setVisible(R.id.ivPen, false);
                cardView.setCardBackgroundColor(ResHelper.getColor(R.color.normal_bg));
            }
            break;
            case 1: {
                checkBox.setEnabled(true);
                helper.setVisible(R.id.ivPen, true);
                cardView.setCardBackgroundColor(ResHelper.getColor(R.color.sug_bg));
            }
            break;
            case 2: {
                checkBox.setEnabled(true);
                helper.setVisible(R.id.ivPen, true);
                cardView.setCardBackgroundColor(ResHelper.getColor(R.color.must_bg));
            }
            break;
        }

        helper.setText(R.id.tvTitle, item.getProductName());
        int number = item.getBuyNumber();
        // A zero buy number is replaced by the recommended number. For example, 0 with a
        // recommendation of 5 shows 5 and stores 5 in the bean.
        if (number == 0) {
            item.setBuyNumber(item.getRecommendNum());
        }

        // An empty supplier id takes the first supplier of the list, which must then hold at least
        // one entry.
        if (TextUtils.isEmpty(item.getSupplierId())) {
            item.setSupplierId(item.getSuppliers().get(0).getSupplierId());
            item.setSupplierName(item.getSuppliers().get(0).getSupplierName());
        }

        helper.setText(R.id.tvBuySize, String.valueOf(item.getBuyNumber()));
        helper.setText(R.id.tvRealStore, ResHelper.getString(R.string.real_store, item.getInventoryNumber(), item.getAlarmMin(), item.getAlarmMax()));

        helper.addOnClickListener(R.id.checkbox)
                .addOnClickListener(R.id.tvBuyShow);

    }
}
