/*
 * Binds each work item's title into a row and registers no child click targets, so taps reach the
 * screen only through the adapter's item click listener.
 */
package com.torravio.adapter._n_manage;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.WorkItemBean;

import java.util.List;

public class LinkWorkItemAdapter extends BaseQuickAdapter<WorkItemBean, BaseViewHolder> {

    public LinkWorkItemAdapter(@Nullable List<WorkItemBean> data) {
        super(R.layout.item_link_work_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItemBean item) {

        helper.setText(R.id.tvItemName,item.getTitle());

    }
}
