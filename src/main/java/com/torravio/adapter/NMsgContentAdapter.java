/*
 * Binds message rows with an avatar letter, content, time and read styling. It switches between an
 * edit layout and a view layout according to a flag the host sets through setEditState. The flag
 * is read on each bind, so a change shows only after rows are rebound.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.MsgContentBean;
import com.torravio.util.CommonHelper;
import com.zxl.baselib.util.time.TimeUtil;

import java.util.List;

public class NMsgContentAdapter extends BaseQuickAdapter<MsgContentBean, BaseViewHolder> {
    /**
     * False by default, so rows start in the view layout.
     */
    private boolean isEdit = false;

    public NMsgContentAdapter(@Nullable List<MsgContentBean> data) {
        // Every row uses the fixed item_msg_content layout; callers pass only the data.
        super(R.layout.item_msg_content, data);
    }

    public void setEditState(boolean isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgContentBean item) {
        RelativeLayout rlEditStyle = (RelativeLayout) helper.getView(R.id.rlEditStyle);
        View rlLookStyle = helper.getView(R.id.rlLookStyle);
        TextView tvMsgCnt = helper.getView(R.id.tvMsgContent);
        TextView tvMsgData = helper.getView(R.id.tvMsgTime);
        CheckBox view = helper.getView(R.id.checkbox);
        TextView tvName = helper.getView(R.id.tvTextSingleName);

        //按是否有名称设置单字符字号
        if (TextUtils.isEmpty(item.getName())) {
            tvName.setTextSize(12);
        } else {
            tvName.setTextSize(15);
        }
        tvName.setText(CommonHelper.getSingleName(item.getName()));

        //已读状态
        boolean hadRead = true;
        // Only the unread constant clears the read flag; any other status, including unknown
        // values, counts as read.
        if (item.getMsgReadStatus() == AppConstant.MSG_UN_READ) {
            hadRead = false;
        }
        if (isEdit) {
            rlEditStyle.setVisibility(View.VISIBLE);
            rlLookStyle.setVisibility(View.GONE);
        } else {
            rlEditStyle.setVisibility(View.GONE);
            rlLookStyle.setVisibility(View.VISIBLE);
        }
        // Selected marks read messages, and it is set on every bind so recycled rows don't keep
        // the previous message's styling.
        rlLookStyle.setSelected(hadRead);
        tvMsgCnt.setSelected(hadRead);
        tvMsgCnt.setText(item.getMsgContent());
        tvMsgData.setText(TimeUtil.getTimeDes(item.getCreateTime()));
    }
}
