/*
 * Binds GoodsApproveBean rows into approval cards with buyer, department, a time line and a status
 * tag. The item's status, compared as text against ApproveStatus.WAIT_SUBMIT, picks the time label
 * and the branch. In the other branch, the tag colour comes from a separate field, examineStatus.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.commom.ApproveStatus;
import com.torravio.commom.SubmitStatus;
import com.torravio.model.bean.GoodsApproveBean;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class GoodsApproveAdapter extends BaseQuickAdapter<GoodsApproveBean, BaseViewHolder> {

    public GoodsApproveAdapter(int layoutResId, @Nullable List<GoodsApproveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsApproveBean item) {
        helper.setText(R.id.tvRecordName, item.getBuyer());
        helper.setText(R.id.tvRecordDept, item.getDepartment());
        TextView tvTag = helper.getView(R.id.tvTag);
        // Pending items use the apply_time label and the submit tag background.
        if(ApproveStatus.WAIT_SUBMIT.getStatus().equals(String.valueOf(item.getStatus()))) {
            helper.setText(R.id.tvCreateTime, ResHelper.getString(R.string.apply_time, item.getCreateTime()));
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(item.getExamineStatusName());
            tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_submit));
        } else {
            helper.setText(R.id.tvCreateTime, ResHelper.getString(R.string.approve_time, item.getCreateTime()));
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(item.getExamineStatusName());
            // Only an examineStatus equal to SubmitStatus.PASSED gets the pass tag; in this branch
            // every other value shows the reject tag.
            if(item.getExamineStatus() == SubmitStatus.PASSED.getValue()) {
                tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_pass));
            } else {
                tvTag.setBackground(ResHelper.getDrawable(R.drawable.tag_order_reject));
            }
        }
    }
}
