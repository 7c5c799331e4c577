/*
 * Binds each ProductExtractBean to a selectable row showing its name, plus its format and
 * manufacturer inserted into string resource templates. A checkbox mirrors the bean's checked
 * flag.
 */
package com.torravio;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.model.bean.ProductExtractBean;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class PtExtractAdapter extends BaseQuickAdapter<ProductExtractBean, BaseViewHolder> {
    public PtExtractAdapter(int layoutResId, @Nullable List<ProductExtractBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductExtractBean productExtractBean) {
        baseViewHolder.setText(R.id.tvProductName, productExtractBean.getProductName());
        baseViewHolder.setText(R.id.tvProductFormat, ResHelper.getString(R.string.product_format, productExtractBean.getProductFormat()));
        baseViewHolder.setText(R.id.tvProductCompany, ResHelper.getString(R.string.product_manufacturer, productExtractBean.getManufacturer()));


       CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
       // Set from the bean on every bind, so recycled rows don't keep another item's check state.
       checkBox.setChecked(productExtractBean.isChecked());
       // Taps go to the item-child click callback. Nothing here writes isChecked back, so the host
       // must update the bean and refresh the row.
       baseViewHolder.addOnClickListener(R.id.checkbox);


    }
}
