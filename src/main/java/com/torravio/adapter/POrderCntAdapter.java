/*
 * Binds purchase contract list rows with the contract number, contract date, supplier name and
 * total amount.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.POrderCntListBean;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

/**
 * Des:进货单合同列表
 */
public class POrderCntAdapter extends BaseQuickAdapter<POrderCntListBean, BaseViewHolder> {
    public POrderCntAdapter(int layoutResId, @Nullable List<POrderCntListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, POrderCntListBean psOrderListBean) {
        // The contract number is taken from the invoice number field.
        baseViewHolder.setText(R.id.tvCntNo, psOrderListBean.getInvoiceNo());
        baseViewHolder.setText(R.id.tvCntTime, TimeUtil.getDayTime(psOrderListBean.getContractTime()));
        baseViewHolder.setText(R.id.tvCntDept, psOrderListBean.getSupName());
        // The total goes through BigDecimalUtils.keep2Decimal and is then inserted into the
        // product_price string resource, the same format ProductHAdapter uses for prices.
        baseViewHolder.setText(R.id.tvCntMoney, ResHelper.getString(R.string.product_price, BigDecimalUtils.keep2Decimal(psOrderListBean.getTotalMoney())));
    }
}
