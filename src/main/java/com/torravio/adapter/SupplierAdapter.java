package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.SupplierBean;

import java.util.List;

public class SupplierAdapter extends BaseQuickAdapter<SupplierBean, BaseViewHolder> {

    public SupplierAdapter(int layoutResId, @Nullable List<SupplierBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SupplierBean supplierBean) {
        TextView tvText = baseViewHolder.getView(R.id.tvText);
        tvText.setText(supplierBean.getSupplierName());
        // Selected state is set on every bind from isChecked, so a reused view never keeps another
        // row's selection.
        tvText.setSelected(supplierBean.isChecked());
    }
}
