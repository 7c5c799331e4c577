/*
 * Fills one collapsible card per RecordCommentBean with the examiner's name, the creation time
 * formatted by TimeUtil.getDayTime, the status name as the result, and the remark. Tapping the
 * header row toggles the card's ExpandLayout.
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
import com.torravio.model.bean.RecordCommentBean;
import com.torravio.widget.ExpandLayout;
import com.zxl.baselib.util.time.TimeUtil;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class GRecordCommentAdapter extends BaseQuickAdapter<RecordCommentBean, BaseViewHolder> {

    public GRecordCommentAdapter(int layoutResId, @Nullable List<RecordCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordCommentBean item) {
        // The examiner name fills both the header line, wrapped in order_comment_user_name, and
        // the plain tvCommentName field.
        helper.setText(R.id.tvUserName, ResHelper.getString(R.string.order_comment_user_name, item.getExamineEmployeeName()));
        helper.setText(R.id.tvTime, TimeUtil.getDayTime(item.getCreateTime()));
        helper.setText(R.id.tvCommentName, item.getExamineEmployeeName());
        helper.setText(R.id.tvCommentResult, item.getStatusName());
        // A null or empty remark is replaced by the placeholder "暂无".
        String reason = "暂无";
        if(!TextUtils.isEmpty(item.getRemark())) {
            reason = item.getRemark();
        }
        helper.setText(R.id.tvCommentContent, reason);

        ImageView ivArrow = helper.getView(R.id.ivArrow);
        final ExpandLayout expandLayout = helper.getView(R.id.expandLayout);
        // Nothing records which cards were opened. Each bind reinitialises the ExpandLayout with
        // identical arguments and replaces the header's click listener.
        expandLayout.initExpand(false, ivArrow, true);
        RelativeLayout rlHead = helper.getView(R.id.rlHead);
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandLayout.toggleExpand();
            }
        });
    }
}
