/*
 * Binds ContractListBean rows into contract cards. Each card has a status tag whose background
 * follows the status, and the date, number, supplier and total formatted through string resources.
 * It also has an optional bottom bar with modify and submit actions. Taps on those two actions
 * reach the base adapter's child-click listener, keyed by view id.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.commom.ContractStatus;
import com.torravio.model.bean.ContractListBean;
import com.zxl.baselib.util.formatter.BigDecimalUtils;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<ContractListBean, BaseViewHolder> {

    public ContractListAdapter(int layoutResId, @Nullable List<ContractListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractListBean item) {
        TextView tvTag = helper.getView(R.id.tvTag);
        tvTag.setText(item.getStatusName());
        // Each check calls equals on the constant rather than on the item, so a null status falls
        // through to the default tag.
        if(ContractStatus.HAS_PASS.getStatus().equals(item.getStatus())) {
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_pass));
        } else if(ContractStatus.HAS_REJECT.getStatus().equals(item.getStatus())) {
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_reject));
        } else if(ContractStatus.WAIT_SUBMIT.getStatus().equals(item.getStatus())) {
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_submit));
        } else {
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_default));
        }

        helper.setText(R.id.tvDownTime, ResHelper.getString(R.string.contract_down_time, TimeUtil.getDayTime(item.getContractTime())));
        helper.setText(R.id.tvContractNo, ResHelper.getString(R.string.contract_contract_no, item.getInvoiceNo()));
        helper.setText(R.id.tvSupplierName, ResHelper.getString(R.string.contract_supplier_name, item.getSupName()));
        helper.setText(R.id.tvDownSum, ResHelper.getString(R.string.contract_total_money, BigDecimalUtils.keep2Decimal(item.getTotalMoney())));

        LinearLayout llBottomSubmit = helper.getView(R.id.llBottomSubmit);
        TextView tvModify = helper.getView(R.id.tvModify);
        TextView tvSubmit = helper.getView(R.id.tvSubmit);

        // The bar appears only when the item's flag is set. Inside it, modify shows for
        // WAIT_SUBMIT or HAS_REJECT and submit shows only for WAIT_SUBMIT, so a rejected contract
        // offers modify without submit. getStatus must not be null on this path, since equals is
        // called on it.
        if(item.isFlag()) {
            llBottomSubmit.setVisibility(View.VISIBLE);

            if(item.getStatus().equals(ContractStatus.WAIT_SUBMIT.getStatus()) || item.getStatus().equals(ContractStatus.HAS_REJECT.getStatus())) {
                tvModify.setVisibility(View.VISIBLE);
            } else {
                tvModify.setVisibility(View.GONE);
            }

            if(item.getStatus().equals(ContractStatus.WAIT_SUBMIT.getStatus())) {
                tvSubmit.setVisibility(View.VISIBLE);
            } else {
                tvSubmit.setVisibility(View.GONE);
            }
        } else {
            llBottomSubmit.setVisibility(View.GONE);
        }

        // Both child clicks are registered on every row; a button set to GONE is not displayed, so
        // it receives no taps.
        helper.addOnClickListener(R.id.tvModify)
                .addOnClickListener(R.id.tvSubmit);
    }
}
