/*
 * Renders work items for linking with a checkbox and a deadline, and locks any row whose choose
 * flag is true the same way the level-grouped contact list does: disabled checkbox, hidden pen,
 * already-planned label. Selectable rows show their predicted days, or a deadline placeholder when
 * none is set.
 */
package com.torravio.adapter._n_manage;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.LookLinkWorkBean;

import java.util.List;

public class LookLinkWorkAdapter extends BaseQuickAdapter<LookLinkWorkBean, BaseViewHolder> {

    public LookLinkWorkAdapter(@Nullable List<LookLinkWorkBean> data) {
        super(R.layout.item_look_link_work, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookLinkWorkBean item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        ImageView ivPen = helper.getView(R.id.ivPen);
        helper.setText(R.id.tvItemName, item.getTitle());

        boolean isEnable;
        // Null is treated like false, so a missing flag leaves the row selectable.
        if (item.getChoose() == null) {
            isEnable = true;
        } else if (item.getChoose()) {
            // 生成过计划，移除不可选，不能再点
            isEnable = false;
        } else {
            isEnable = true;
        }

        if (isEnable) {
            ivPen.setVisibility(View.VISIBLE);
            Integer predictTime = item.getPredictTime();
            String timeShow = "期限";
            if (predictTime != null) {
                timeShow = predictTime + "天";
            }
            helper.setText(R.id.tvTime, timeShow);
            // Click targets are added only for selectable rows, and no whole-row target is
            // registered here.
            helper.addOnClickListener(R.id.llTime)
                    .addOnClickListener(R.id.checkbox);
            checkBox.setChecked(item.isSelected());
        } else {
            ivPen.setVisibility(View.GONE);
            helper.setText(R.id.tvTime, "已做计划");
            checkBox.setChecked(item.isSelected());
        }
        // Applied after both branches, so a recycled view's checkbox always ends up enabled or
        // disabled to match the lock decision for the current item.
        checkBox.setEnabled(isEnable);
    }
}
