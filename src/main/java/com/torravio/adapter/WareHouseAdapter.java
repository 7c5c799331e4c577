/*
 * Binds each warehouse option as a single text view whose selected state follows the bean's
 * checked flag.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.WareHouseBean;

import java.util.List;

public class WareHouseAdapter extends BaseQuickAdapter<WareHouseBean, BaseViewHolder> {

    public WareHouseAdapter(int layoutResId, @Nullable List<WareHouseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WareHouseBean wareHouseBean) {
        TextView tvText = baseViewHolder.getView(R.id.tvText);
        tvText.setText(wareHouseBean.getName());
        // Selected state is set on every bind, so a recycled view never keeps the highlight of
        // another warehouse.
        tvText.setSelected(wareHouseBean.isChecked());
    }
}
