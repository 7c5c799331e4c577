/*
 * Lists contacts by group and shows a group header above a row only when its group name differs
 * from the previous row's, so each header appears just once only if the data arrives ordered by
 * group.
 */
package com.torravio.adapter._n_manage;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.GroupLinkManBean;

import java.util.List;

public class GroupLinkManAdapter extends BaseQuickAdapter<GroupLinkManBean, BaseViewHolder> {

    public GroupLinkManAdapter(@Nullable List<GroupLinkManBean> data) {
        super(R.layout.item_group_linkman, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupLinkManBean item) {
        int position = helper.getAdapterPosition();
        TextView tvGroupName = helper.getView(R.id.tvGroupName);
        TextView tvPersonName = helper.getView(R.id.tvPersonName);
        String currentGroupName = item.getGroup();
        String indexDes = "";
        if (position == 0) {
            indexDes = currentGroupName;
        } else {
            // Compares with the previous item in mData; for groups A, A, B the headers show on
            // rows 0 and 2 only.
            String beforeGroupName = mData.get(position - 1).getGroup();
            if (!TextUtils.equals(beforeGroupName, currentGroupName)) {
                // 前后两条数据对比是否是同一组，不是同一组的话显示此改变
                indexDes = currentGroupName;
            }
        }
        // An empty or null group name also hides the header, even on the first row.
        if (TextUtils.isEmpty(indexDes)) {
            tvGroupName.setVisibility(View.GONE);
        } else {
            tvGroupName.setText(indexDes);
            tvGroupName.setVisibility(View.VISIBLE);
        }

        tvPersonName.setText(item.getName());
        helper.addOnClickListener(R.id.llItem);
    }
}
