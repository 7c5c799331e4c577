/*
 * Fills one collapsible card per ContractCommentBean with the approver's name, date, result and
 * remarks. A tap on the header row toggles the card's ExpandLayout.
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
import com.torravio.model.bean.ContractCommentBean;
import com.torravio.widget.ExpandLayout;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class ContractCommentAdapter extends BaseQuickAdapter<ContractCommentBean, BaseViewHolder> {

    public ContractCommentAdapter(int layoutResId, @Nullable List<ContractCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ContractCommentBean orderCommentBean) {
        baseViewHolder.setText(R.id.tvUserName, ResHelper.getString(R.string.order_comment_user_name, orderCommentBean.getApprovalPerson()));
        // Keeps only the first ten characters of the approval date, so a value shaped like
        // yyyy-MM-dd HH:mm:ss shows as yyyy-MM-dd. A shorter string makes substring throw.
        baseViewHolder.setText(R.id.tvTime, orderCommentBean.getApprovalDate().substring(0,10));
        baseViewHolder.setText(R.id.tvCommentName, orderCommentBean.getApprovalPerson());
        baseViewHolder.setText(R.id.tvCommentResult, orderCommentBean.getApprovalResult());
        // Null or empty remarks show the fixed placeholder "暂无" instead.
        String reason = "暂无";
        if(!TextUtils.isEmpty(orderCommentBean.getRemarks())) {
            reason = orderCommentBean.getRemarks();
        }
        baseViewHolder.setText(R.id.tvCommentContent, reason);

        ImageView ivArrow = (ImageView) baseViewHolder.getView(R.id.ivArrow);
        final ExpandLayout expandLayout = (ExpandLayout) baseViewHolder.getView(R.id.expandLayout);
        // The adapter stores no per-item expanded state. Every bind reinitialises the ExpandLayout
        // with the same arguments and installs a fresh header listener.
        expandLayout.initExpand(false, ivArrow, true);
        RelativeLayout rlHead = baseViewHolder.getView(R.id.rlHead);
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandLayout.toggleExpand();
            }
        });

    }
}
