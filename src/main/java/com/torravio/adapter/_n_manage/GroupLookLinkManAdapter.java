/*
 * Shows contacts under level headers, using the same previous-row comparison as the group contact
 * list, plus a checkbox and a deadline on each row. A row whose generate flag is true is locked:
 * its checkbox is disabled, the pen icon hidden and the time replaced by an already-planned label.
 * Other rows show their predicted days, or a deadline placeholder, and register the time area and
 * the checkbox as click targets.
 */
package com.torravio.adapter._n_manage;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.LookLinkManBean;

import java.util.List;

public class GroupLookLinkManAdapter extends BaseQuickAdapter<LookLinkManBean, BaseViewHolder> {

    public GroupLookLinkManAdapter(@Nullable List<LookLinkManBean> data) {
        super(R.layout.item_look_link_man, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookLinkManBean item) {
        int position = helper.getAdapterPosition();

        String levelName = "";
        String currentLevel = item.getLevelName();
        if (position == 0) {
            // The first row always takes its own level name; later rows show one only when it
            // differs from the row above.
            levelName = currentLevel;
        } else {
            String beforeLevelName = mData.get(position - 1).getLevelName();
            if (!TextUtils.equals(beforeLevelName, currentLevel)) {
                // 前后两条数据对比是否是同一组，不是同一组的话显示此改变
                levelName = currentLevel;
            }
        }
        TextView tvGroupName = helper.getView(R.id.tvGroupName);
        if (TextUtils.isEmpty(levelName)) {
            tvGroupName.setVisibility(View.GONE);
        } else {
            tvGroupName.setVisibility(View.VISIBLE);
            tvGroupName.setText(levelName);
        }

        helper.setText(R.id.tvItemName, item.getName());
        CheckBox checkBox = helper.getView(R.id.checkbox);
        ImageView ivPen = helper.getView(R.id.ivPen);

        boolean isEnable;
        // A null flag counts as not generated, so rows with no value stay selectable.
        if (item.getGenerate() == null) {
            isEnable = true;
        } else if (item.getGenerate()) {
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
            helper.addOnClickListener(R.id.llTime)
                    .addOnClickListener(R.id.checkbox);
            // Both branches take the checked state from the bean's selected field, so locked rows
            // still show their stored selection.
            checkBox.setChecked(item.isSelected());
        } else {
            helper.setText(R.id.tvTime, "已做计划");
            ivPen.setVisibility(View.GONE);
            checkBox.setChecked(item.isSelected());
        }
        checkBox.setEnabled(isEnable);
        // The whole row stays clickable even when locked, unlike the time area and the checkbox,
        // which are registered only for selectable rows.
        helper.addOnClickListener(R.id.llItem);
    }
}
