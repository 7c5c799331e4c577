/*
 * Shows each mail recipient as a row with nickname and address, plus a delete button whose taps go
 * to the host.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.MailUserBean;

import java.util.List;

public class MailUserAdapter extends BaseQuickAdapter<MailUserBean, BaseViewHolder> {
    public MailUserAdapter(int layoutResId, @Nullable List<MailUserBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MailUserBean item) {
        helper.setText(R.id.tvUserMail, mContext.getString(R.string.user_mail, item.getNickname(), item.getAddress()));
        // Registers ivDelete so the adapter's item-child click listener, not the row itself,
        // receives delete taps.
        helper.addOnClickListener(R.id.ivDelete);
    }
}
