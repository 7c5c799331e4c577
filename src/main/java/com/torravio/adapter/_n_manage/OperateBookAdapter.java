/*
 * Numbers each operation step from one and puts the number in front of the step text; the item at
 * adapter position 2 renders as "3." followed by its content.
 */
package com.torravio.adapter._n_manage;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.OperateBookBean;

import java.util.List;

public class OperateBookAdapter extends BaseQuickAdapter<OperateBookBean, BaseViewHolder> {

    public OperateBookAdapter(@Nullable List<OperateBookBean> data) {
        super(R.layout.item_operate_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateBookBean item) {
        // Uses the holder's adapter position, so the numbers follow list order rather than any
        // field of the bean.
        int position = helper.getAdapterPosition();
        position = position + 1 ;// 从 1 号开始
        helper.setText(R.id.tvOperateDes,position+"."+item.getContent());
    }
}
