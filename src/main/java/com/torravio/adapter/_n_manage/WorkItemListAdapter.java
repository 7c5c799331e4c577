/*
 * Lists work items with a deadline on each row, plus an edit area holding a checkbox that shows
 * only while edit mode is on.
 */
package com.torravio.adapter._n_manage;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.WorkItemBean;

import java.util.List;

public class WorkItemListAdapter extends BaseQuickAdapter<WorkItemBean, BaseViewHolder> {
    /**
     * Read at bind time, so after changing it the list must be rebound before rows show or hide
     * the edit area.
     */
    private boolean isEditType = false;

    public WorkItemListAdapter(@Nullable List<WorkItemBean> data) {
        super(R.layout.item_work_item_list, data);
    }

    public void setEditType(boolean isEditType) {
        this.isEditType = isEditType;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemBean item) {
        RelativeLayout rlEdit = helper.getView(R.id.rlEditStyle);
        CheckBox checkBox = helper.getView(R.id.checkbox);

        if (isEditType) {
            rlEdit.setVisibility(View.VISIBLE);
            // The checkbox state is written only in edit mode; outside it the hidden checkbox
            // keeps whatever state the recycled view had.
            checkBox.setChecked(item.isSelected);
        } else {
            rlEdit.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvItemName, item.getTitle());
        // Both targets are registered in every mode, including while the checkbox is hidden.
        helper.addOnClickListener(R.id.checkbox)
                .addOnClickListener(R.id.llTime);
        // 期限显示
        if (item.getTime() == null) {
            helper.setText(R.id.tvTime, "期限");
        } else {
            helper.setText(R.id.tvTime, item.getTime() + "天");
        }
    }
}
