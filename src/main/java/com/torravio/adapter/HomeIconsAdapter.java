/*
 * Builds menu cells from MenuIcons items. Each cell shows the item's description as text and has
 * GlideLoaderUtils.display load the image at the item's address into ivMenuIcon, using the
 * adapter's context.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.bean.MenuIcons;
import com.zxl.baselib.util.image.GlideLoaderUtils;

import java.util.List;

public class HomeIconsAdapter extends BaseQuickAdapter<MenuIcons, BaseViewHolder> {

    public HomeIconsAdapter(int layoutResId, @Nullable List<MenuIcons> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuIcons item) {
        helper.setText(R.id.tvMenuDes, item.getDes());
        ImageView ivMenu = helper.getView(R.id.ivMenuIcon);
        GlideLoaderUtils.display(mContext, ivMenu, item.getAddress());
    }
}
