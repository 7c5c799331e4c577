/*
 * Shows the approval comments on an order, one row each, with the approver, the date, the result
 * and the reason. Each row has a details panel that starts collapsed and opens or closes when its
 * header is tapped. When no reason is given, a fixed placeholder text is shown instead.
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
import com.torravio.model.bean.OrderCommentBean;
import com.torravio.widget.ExpandLayout;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class PsDetailCommentAdapter extends BaseQuickAdapter<OrderCommentBean, BaseViewHolder> {

    public PsDetailCommentAdapter(int layoutResId, @Nullable List<OrderCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderCommentBean orderCommentBean) {
        baseViewHolder.setText(R.id.tvUserName, ResHelper.getString(R.string.order_comment_user_name, orderCommentBean.getApprover()));
        // Keeps only the first ten characters of the time, so the time string must be at least ten
        // characters long.
        baseViewHolder.setText(R.id.tvTime, orderCommentBean.getTime().substring(0, 10));
        baseViewHolder.setText(R.id.tvCommentName, orderCommentBean.getApprover());
        baseViewHolder.setText(R.id.tvCommentResult, orderCommentBean.getResult());
        String reason = "暂无";
        // TextUtils.isEmpty is true for both null and "", so either case keeps the placeholder.
        if (!TextUtils.isEmpty(orderCommentBean.getReason())) {
            reason = orderCommentBean.getReason();
        }
        baseViewHolder.setText(R.id.tvCommentContent, reason);

        ImageView ivArrow = baseViewHolder.getView(R.id.ivArrow);
        ExpandLayout expandLayout = baseViewHolder.getView(R.id.expandLayout);
        // Starts collapsed on every bind, so a recycled row does not keep the open state of a
        // previous comment.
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
