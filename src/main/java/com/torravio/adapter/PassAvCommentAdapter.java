/*
 * Binds approval comment rows for a purchase order. Each row has a collapsible body that toggles
 * when its header is tapped.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.PassApproveCommentBean;
import com.torravio.widget.ExpandLayout;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

/**
 * Des:进货单审批意见列表
 */
public class PassAvCommentAdapter extends BaseQuickAdapter<PassApproveCommentBean, BaseViewHolder> {
    public PassAvCommentAdapter(int layoutResId, @Nullable List<PassApproveCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PassApproveCommentBean item) {
        // The examiner name appears twice: formatted through order_comment_user_name here and
        // unformatted in tvCommentName.
        helper.setText(R.id.tvUserName, ResHelper.getString(R.string.order_comment_user_name, item.getExamineEmployeeName()));
        helper.setText(R.id.tvTime, TimeUtil.getDayTime(item.getCreateTime()));
        helper.setText(R.id.tvCommentName, item.getExamineEmployeeName());
        helper.setText(R.id.tvCommentResult, item.getStatusName());
        // A null or empty remark shows "暂无" instead of blank text.
        String reason = "暂无";
        if (!TextUtils.isEmpty(item.getRemark())) {
            reason = item.getRemark();
        }
        helper.setText(R.id.tvCommentContent, reason);

        ImageView ivArrow = helper.getView(R.id.ivArrow);
        final ExpandLayout expandLayout = helper.getView(R.id.expandLayout);
        // Expand state is reinitialised on every bind, with the arrow view passed along to
        // ExpandLayout.
        expandLayout.initExpand(false, ivArrow, true);
        final RelativeLayout rlHead = helper.getView(R.id.rlHead);
        // setOnClickListener replaces the listener from the row's earlier bind, so a recycled
        // header toggles only its current item's layout. The locals are final so the anonymous
        // listener can capture them.
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandLayout.toggleExpand();
            }
        });
    }
}
