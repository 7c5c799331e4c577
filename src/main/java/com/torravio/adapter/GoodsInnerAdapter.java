/*
 * Lists GoodsSupplierBean entries, writing each supplier's name into tvSupplierName and binding
 * nothing else. convert registers no child clicks.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.GoodsSupplierBean;

import java.util.List;

public class GoodsInnerAdapter extends BaseQuickAdapter<GoodsSupplierBean, BaseViewHolder> {

    public GoodsInnerAdapter(int layoutResId, @Nullable List<GoodsSupplierBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSupplierBean item) {
        helper.setText(R.id.tvSupplierName, item.getSupplierName());
    }
}
