/*
 * Shows a trail of names in which every entry except the last is marked selected and followed by
 * the ivSheep arrow. The last entry, at index size minus one, is unselected and its arrow is
 * hidden.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.CntUserBean;

import java.util.List;

public class CntSheepAdapter extends BaseQuickAdapter<CntUserBean,BaseViewHolder> {


    public CntSheepAdapter(int layoutResId,@Nullable List<CntUserBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CntUserBean item) {
        helper.setText(R.id.tvSheep,item.getName()) ;
        // Both branches set both views, so a recycled row never carries the other row's state.
        if(helper.getAdapterPosition() == getData().size() -1){
            helper.setVisible(R.id.ivSheep,false) ;
            helper.getView(R.id.tvSheep).setSelected(false);
        }else {
            helper.getView(R.id.tvSheep).setSelected(true);
            helper.setVisible(R.id.ivSheep,true) ;
        }
    }


}
