/*
 * Binds each attachment's name into a row and registers the tvLook view as a child click target,
 * so the owning screen handles the view action through the adapter's child-click listener.
 */
package com.torravio.adapter._n_manage;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.AttachBean;

import java.util.List;

public class AttachmentAdapter extends BaseQuickAdapter<AttachBean, BaseViewHolder> {

    public AttachmentAdapter(@Nullable List<AttachBean> data) {
        super(R.layout.item_attachment_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttachBean item) {
        helper.setText(R.id.tvAttachment, item.getAttachmentName());
        helper.addOnClickListener(R.id.tvLook);
    }
}
