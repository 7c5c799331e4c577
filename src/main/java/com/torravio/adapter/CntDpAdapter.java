/*
 * Renders a list of CntUserBean rows that are either people or departments, with a checkbox on
 * each and a section header above some top-level rows. convert shows the user layout or the
 * department layout according to the item's flag. It reads the previous entry in the adapter's
 * data list to decide whether a header is needed. Checkbox taps go to the CntSelectListener passed
 * at construction, while taps on a department's tvDpNext go through the base adapter's child-click
 * listener.
 */
package com.torravio.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torravio.R;
import com.torravio.commom.AppConstant;
import com.torravio.model.bean.CntUserBean;
import com.zxl.baselib.util.ui.ResHelper;

import java.util.List;

public class CntDpAdapter extends BaseQuickAdapter<CntUserBean,BaseViewHolder> {

    private  CntSelectListener mCntSelectListener ;

    private  boolean hasBound = false ;

    public CntDpAdapter(int layoutResId,@Nullable List<CntUserBean> data, CntSelectListener listener) {
        super(layoutResId,data);
        mCntSelectListener = listener ;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CntUserBean item) {
        TextView tvIndex = helper.getView(R.id.tvIndex) ;
        String title = "" ;
        // Only items with structStep 1 can get a header. The first row always gets one, and a
        // later row gets one when its isFriendCompany differs from the previous row's. A value of
        // 2 picks "本单位", and anything else, null included, picks "外单位". Example: types 2, 2, 1
        // give headers on rows 0 and 2 only.
        if(item.getStructStep() != null && item.getStructStep() == 1){
            //第一层
            int position = helper.getAdapterPosition() ;
            Integer currType = item.getIsFriendCompany() ;
            if(position == 0){
                //第一个
                if(currType != null && currType == 2){
                    title = "本单位" ;
                }else {
                    title = "外单位" ;
                }
            }else {
                Integer beforeType = mData.get(position - 1).getIsFriendCompany() ;
                if(beforeType != null){
                    if(!beforeType.equals(currType)){
                        if(currType != null && currType == 2){
                            title = "本单位" ;
                        }else {
                            title = "外单位" ;
                        }
                    }
                }
            }
        }
        // The header is hidden whenever no title was chosen, so a recycled view never keeps a
        // previous row's header.
        if(TextUtils.isEmpty(title)){
            tvIndex.setVisibility(View.GONE);
        }else {
            tvIndex.setText(title);
            tvIndex.setVisibility(View.VISIBLE);
        }


       final LinearLayout mLlDepartment = helper.getView(R.id.llDepartment);
       final LinearLayout mLlUser = helper.getView(R.id.llUser);
       final CheckBox checkBox = helper.getView(R.id.cbDp) ;
        if(item.getFlag() != null && item.getFlag() == AppConstant.FLAG_IS_USER){
            mLlDepartment.setVisibility(View.GONE);
            mLlUser.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvMailSickName,item.getName());
            helper.setText(R.id.tvMailEmail,item.getAddress()) ;

            // The last row drops the bottom-line drawable, so no divider shows under the end of
            // the list.
            if(helper.getAdapterPosition() == mData.size() - 1){
                mLlUser.setBackground(null);
            }else {
                mLlUser.setBackground(ResHelper.getDrawable(R.drawable.shape_bottom_line));
            }
        }else {
            mLlDepartment.setVisibility(View.VISIBLE);
            mLlUser.setVisibility(View.GONE);

            helper.addOnClickListener(R.id.tvDpNext);
            helper.setText(R.id.tvDpName,item.getName());
            helper.setText(R.id.tvSum,mContext.getString(R.string.person_inner_choose,String.valueOf(item.getSelectedSize()),String.valueOf(item.getSum())));
            // The next arrow shows only for departments that have children; getChildren must not
            // be null here.
            if(item.getChildren().size() == 0){
                helper.setVisible(R.id.tvDpNext,false);
            }else {
                helper.setVisible(R.id.tvDpNext,true);
            }

            if(helper.getAdapterPosition() == mData.size() - 1){
                mLlDepartment.setBackground(null);
            }else {
                mLlDepartment.setBackground(ResHelper.getDrawable(R.drawable.shape_bottom_line));
            }
        }
        // The checked state is reapplied on each bind because views are recycled. The click
        // listener reads the adapter position at click time, so it reports the row's current
        // index. isChecked already holds the toggled value when onClick runs.
        checkBox.setChecked(item.isChecked());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCntSelectListener != null){
                    mCntSelectListener.onCheckChangedListener(helper.getAdapterPosition(),checkBox.isChecked(),item);
                }
            }
        });
    }


    public interface CntSelectListener {

         void onCheckChangedListener(int postion ,boolean newState,CntUserBean user);
    }


}
