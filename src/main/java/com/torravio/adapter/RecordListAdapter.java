/*
 * Binds approval record rows with the buyer, department and a status tag. The status decides which
 * time is shown and which tag color is used: records waiting for approval show their creation
 * time, and all others show their update time as the approval time.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.commom.RecordStatus;
import com.torravio.model.bean.RecordListBean;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class RecordListAdapter extends BaseQuickAdapter<RecordListBean, BaseViewHolder> {

    public RecordListAdapter(int layoutResId, @Nullable List<RecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListBean item) {
        helper.setText(R.id.tvRecordName, item.getBuyer());
        helper.setText(R.id.tvRecordDept, item.getDepartment());

        TextView tvTag = helper.getView(R.id.tvTag);
        tvTag.setVisibility(View.VISIBLE);
        tvTag.setText(item.getExamineStatusName());
        // The status is turned into a String before the compare, because RecordStatus values are
        // compared as strings.
        if (RecordStatus.WAIT_APPROVE.getStatus().equals(String.valueOf(item.getStatus()))) {
            helper.setText(R.id.tvCreateTime, ResHelper.getString(R.string.apply_time, item.getCreateTime()));
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_submit));
        } else {
            helper.setText(R.id.tvCreateTime, ResHelper.getString(R.string.approve_time, item.getUpdateTime()));
            // Anything that is neither waiting nor passed gets the reject style, so an unknown
            // status also looks rejected.
            if (RecordStatus.HAS_PASS.getStatus().equals(String.valueOf(item.getStatus()))) {
                tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_pass));
            } else {
                tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_reject));
            }
        }
    }
}
