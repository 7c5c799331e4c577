/*
 * Binds the to-do summary tiles: each shows a count and a title, and gets a background color from
 * a fixed cycle. The divider line is hidden on the last tile only.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.model.response.WaitDoneResponse;

import java.util.List;

public class WaitDoneAdapter extends BaseQuickAdapter<WaitDoneResponse.DataBean, BaseViewHolder> {
    /**
     * Background drawables used in turn by position.
     */
    private int[] colorsArray = {
            R.drawable.target_first,
            R.drawable.target_second,
            R.drawable.target_third,
            R.drawable.target_forth
    };

    public WaitDoneAdapter(int layoutResId, @Nullable List<WaitDoneResponse.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitDoneResponse.DataBean item) {
        helper.setText(R.id.tvNum, String.valueOf(item.getCount()));
        helper.setText(R.id.tvTitle, item.getMatterName());
        // The position modulo the array length picks the color, e.g. position 5 gives 5 % 4 = 1,
        // which is the second drawable.
        helper.setBackgroundRes(R.id.viewBg, colorsArray[helper.getAdapterPosition() % colorsArray.length]);
        if (helper.getAdapterPosition() == mData.size() - 1) {//最后一个
            // Visibility is set in both branches because views are recycled, so a row that was
            // once last must show its line again.
            helper.setVisible(R.id.borderLine, false);
        } else {
            helper.setVisible(R.id.borderLine, true);
        }
    }
}
