/*
 * Binds nothing per item: convert is empty, so each row shows its layout exactly as inflated from
 * the resource given to the constructor.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.model.bean.CntUserBean;

import java.util.List;

public class CntUserAdapter extends BaseQuickAdapter<CntUserBean,BaseViewHolder> {


    public CntUserAdapter(int layoutResId,@Nullable List<CntUserBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CntUserBean item) {
   }


}
